/*
 * Holds one record of mostly text values in public fields, with getter and setter pairs for many
 * of them but not all. No method here computes, checks or converts anything: each accessor reads
 * or assigns one field. Because every field is public, callers may skip the accessors, and for
 * fields without one they have to. The class is Serializable and its fields are only Integer and
 * String, both serializable, so an instance can be written whole to an object stream as long as
 * new fields keep to serializable types.
 */
package id.go.briratra.customer.model;

import java.io.Serializable;

/**
 * One row of td_header (the local drafts database): one public field per column, named by the
 * same rule as BPKeluargas (snake_case column, camelCase field). Carried in intent extras.
 */
public class BPTdBpHeader implements Serializable {
    /**
     * Boxed Integer rather than int, so a fresh instance holds null here until set, which a caller
     * can tell apart from a stored 0.
     */
    public Integer id;
    /**
     * Second Integer key, also null by default; nothing in this class relates it to id or checks
     * either for uniqueness.
     */
    public Integer id2;
    /**
     * From here on every field is a String, including ones whose names suggest dates, times,
     * counts or codes, so no parsing, range check or format rule is applied on the way in.
     */
    public String asalData;
    /**
     * The asal group (asalJalan through asalProvinsi) has no getter or setter, so code that fills
     * or reads it must touch the public fields directly.
     */
    public String asalJalan;
    public String asalKodePos;
    public String asalKota;
    public String asalNegara;
    public String asalProvinsi;
    public String bagasiDibawa;
    public String bagasiTidakBersamaan;
    /**
     * The domisili group has accessors for every member except domisiliNegara, which is reached
     * only through the field itself.
     */
    public String domisiliJalan;
    public String domisiliKodeKabupaten;
    public String domisiliKodeKecamatan;
    public String domisiliKodeKelurahan;
    public String domisiliKodePos;
    public String domisiliKodeProvinsi;
    public String domisiliNegara;
    public String domisiliRt;
    public String domisiliRw;
    public String email;
    public String flagBarangEhac;
    public String idEhac;
    public String idHeader;
    /**
     * The identitas group repeats the nine suffixes of the domisili group (Jalan, KodeKabupaten,
     * KodeKecamatan, KodeKelurahan, KodePos, KodeProvinsi, Negara, Rt, Rw) but has no accessors at
     * all.
     */
    public String identitasJalan;
    public String identitasKodeKabupaten;
    public String identitasKodeKecamatan;
    public String identitasKodeKelurahan;
    public String identitasKodePos;
    public String identitasKodeProvinsi;
    public String identitasNegara;
    public String identitasRt;
    public String identitasRw;
    public String jenisKelamin;
    /**
     * Held as text, so a caller needing a number must parse it; Integer.parseInt("3") gives 3,
     * while null or "" throws NumberFormatException.
     */
    public String jumlahAnggotaKeluarga;
    public String kilb;
    public String kodeCaraAngkut;
    public String kodeDokumen;
    public String kodeJalur;
    public String kodeKantor;
    public String kodeKantorBerangkat;
    public String kodeKantorTiba;
    public String kodeNegara;
    public String kodeNegaraAsal;
    public String kodeNegaraTujuan;
    public String kodePekerjaan;
    public String kodeProses;
    public String lokasiKeberangkatan;
    public String lokasiKedatangan;
    public String nama;
    public String namaPengangkut;
    public String namaPeriksa;
    public String nik;
    public String nipPeriksa;
    public String nipRekam;
    public String nipUpdate;
    public String nomorDokumen;
    public String nomorPengangkut;
    public String nomorTelepon1;
    public String nomorTelepon2;
    public String nomorTelepon3;
    public String npwp;
    public String paspor;
    public String plb;
    /**
     * Nine parallel fields q1 to q9, each with a setter only; reading them back goes through the
     * fields.
     */
    public String q1;
    public String q2;
    public String q3;
    public String q4;
    public String q5;
    public String q6;
    public String q7;
    public String q8;
    public String q9;
    /**
     * qrCode has both accessors, while qrCodeEhac has none, so the two are filled by different
     * routes.
     */
    public String qrCode;
    public String qrCodeEhac;
    public String sim;
    public String status;
    public String statusPembawa;
    /**
     * Stored as plain strings, so sorting or comparing them is lexicographic, not by value: "10"
     * sorts before "9", and any date order depends entirely on the format callers choose.
     */
    public String tanggalBerangkat;
    public String tanggalDokumen;
    public String tanggalLahir;
    public String tanggalTiba;
    public String tempatBekerja;
    public String tempatLahir;
    public String tujuanPembawaan;
    public String tujuanPerjalanan;
    /**
     * Of the three waktu fields only waktuRekam has accessors; waktuPeriksa and waktuUpdate are
     * set and read through the fields.
     */
    public String waktuPeriksa;
    public String waktuRekam;
    public String waktuUpdate;
    /**
     * The m-prefixed fields sit beside the kode fields, but this class never derives one from the
     * other, so anything that changes a kode value must update the matching m field itself or the
     * two drift apart.
     */
    public String mNamaNegara;
    public String mNamaPekerjaan;
    public String mNamaKantorBrkt;
    public String mNamaModa;
    public String mNamaPelabuhan;
    public String mNamaNegaraTujuan;
    public String mNamaNegaraBerangkat;
    public String mNamaTujuanPerjalanan;
    public String mNamaKantorDtg;
    public String mDomisiliProvinsi;
    public String mDomisiliKabupaten;
    public String mDomisiliKecamatan;
    public String mDomisiliKelurahan;
    /**
     * The six kodeNegara Keterangan and Lainnya fields each have a full getter and setter pair
     * further down.
     */
    public String kodeNegaraLainnya;
    public String kodeNegaraKeterangan;
    public String kodeNegaraAsalKeterangan;
    public String kodeNegaraAsalLainnya;
    public String kodeNegaraTujuanKeterangan;
    public String kodeNegaraTujuanLainnya;

    /**
     * Returns the boxed value, so assigning it to an int on an instance where setId was never
     * called unboxes null and throws NullPointerException.
     */
    public Integer getId() {
        return id;
    }

    /**
     * Accepts null and stores it as is, which resets the field to its unset state.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getId2() {
        return id2;
    }

    public void setId2(Integer id2) {
        this.id2 = id2;
    }

    /**
     * Only a setter exists for asalData; the stored value is read back through the public field.
     */
    public void setAsalData(String asalData) {
        this.asalData = asalData;
    }

    /**
     * Like every getter here, hands back the stored reference without copying or defaulting, so
     * null is returned when the field was never set.
     */
    public String getBagasiDibawa() {
        return bagasiDibawa;
    }

    public void setBagasiDibawa(String bagasiDibawa) {
        this.bagasiDibawa = bagasiDibawa;
    }

    public String getBagasiTidakBersamaan() {
        return bagasiTidakBersamaan;
    }

    public void setBagasiTidakBersamaan(String bagasiTidakBersamaan) {
        this.bagasiTidakBersamaan = bagasiTidakBersamaan;
    }

    public String getDomisiliJalan() {
        return domisiliJalan;
    }

    public void setDomisiliJalan(String domisiliJalan) {
        this.domisiliJalan = domisiliJalan;
    }

    public String getDomisiliKodeKabupaten() {
        return domisiliKodeKabupaten;
    }

    public void setDomisiliKodeKabupaten(String domisiliKodeKabupaten) {
        this.domisiliKodeKabupaten = domisiliKodeKabupaten;
    }

    public String getDomisiliKodeKecamatan() {
        return domisiliKodeKecamatan;
    }

    public void setDomisiliKodeKecamatan(String domisiliKodeKecamatan) {
        this.domisiliKodeKecamatan = domisiliKodeKecamatan;
    }

    public String getDomisiliKodeKelurahan() {
        return domisiliKodeKelurahan;
    }

    public void setDomisiliKodeKelurahan(String domisiliKodeKelurahan) {
        this.domisiliKodeKelurahan = domisiliKodeKelurahan;
    }

    public String getDomisiliKodePos() {
        return domisiliKodePos;
    }

    public void setDomisiliKodePos(String domisiliKodePos) {
        this.domisiliKodePos = domisiliKodePos;
    }

    public String getDomisiliKodeProvinsi() {
        return domisiliKodeProvinsi;
    }

    public void setDomisiliKodeProvinsi(String domisiliKodeProvinsi) {
        this.domisiliKodeProvinsi = domisiliKodeProvinsi;
    }

    public String getDomisiliRt() {
        return domisiliRt;
    }

    public void setDomisiliRt(String domisiliRt) {
        this.domisiliRt = domisiliRt;
    }

    public String getDomisiliRw() {
        return domisiliRw;
    }

    public void setDomisiliRw(String domisiliRw) {
        this.domisiliRw = domisiliRw;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * idHeader is a String and id is an Integer; the class keeps no link between them, so updating
     * one leaves the other unchanged.
     */
    public String getIdHeader() {
        return idHeader;
    }

    public void setIdHeader(String idHeader) {
        this.idHeader = idHeader;
    }

    public String getJumlahAnggotaKeluarga() {
        return jumlahAnggotaKeluarga;
    }

    public void setJumlahAnggotaKeluarga(String jumlahAnggotaKeluarga) {
        this.jumlahAnggotaKeluarga = jumlahAnggotaKeluarga;
    }

    public String getKodeCaraAngkut() {
        return kodeCaraAngkut;
    }

    public void setKodeCaraAngkut(String kodeCaraAngkut) {
        this.kodeCaraAngkut = kodeCaraAngkut;
    }

    public String getKodeDokumen() {
        return kodeDokumen;
    }

    public void setKodeDokumen(String kodeDokumen) {
        this.kodeDokumen = kodeDokumen;
    }

    public String getKodeKantor() {
        return kodeKantor;
    }

    public void setKodeKantor(String kodeKantor) {
        this.kodeKantor = kodeKantor;
    }

    public String getKodeKantorBerangkat() {
        return kodeKantorBerangkat;
    }

    public void setKodeKantorBerangkat(String kodeKantorBerangkat) {
        this.kodeKantorBerangkat = kodeKantorBerangkat;
    }

    public String getKodeKantorTiba() {
        return kodeKantorTiba;
    }

    public void setKodeKantorTiba(String kodeKantorTiba) {
        this.kodeKantorTiba = kodeKantorTiba;
    }

    public String getKodeNegara() {
        return kodeNegara;
    }

    /**
     * The setter writes only kodeNegara; the name field mNamaNegara and the Keterangan and Lainnya
     * fields for the same prefix are not touched.
     */
    public void setKodeNegara(String kodeNegara) {
        this.kodeNegara = kodeNegara;
    }

    public String getKodeNegaraAsal() {
        return kodeNegaraAsal;
    }

    public void setKodeNegaraAsal(String kodeNegaraAsal) {
        this.kodeNegaraAsal = kodeNegaraAsal;
    }

    public String getKodeNegaraTujuan() {
        return kodeNegaraTujuan;
    }

    public void setKodeNegaraTujuan(String kodeNegaraTujuan) {
        this.kodeNegaraTujuan = kodeNegaraTujuan;
    }

    public String getKodePekerjaan() {
        return kodePekerjaan;
    }

    public void setKodePekerjaan(String kodePekerjaan) {
        this.kodePekerjaan = kodePekerjaan;
    }

    public String getKodeProses() {
        return kodeProses;
    }

    public void setKodeProses(String kodeProses) {
        this.kodeProses = kodeProses;
    }

    public String getLokasiKeberangkatan() {
        return lokasiKeberangkatan;
    }

    public void setLokasiKeberangkatan(String lokasiKeberangkatan) {
        this.lokasiKeberangkatan = lokasiKeberangkatan;
    }

    public String getLokasiKedatangan() {
        return lokasiKedatangan;
    }

    public void setLokasiKedatangan(String lokasiKedatangan) {
        this.lokasiKedatangan = lokasiKedatangan;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getNik() {
        return nik;
    }

    public void setNik(String nik) {
        this.nik = nik;
    }

    /**
     * Only nipRekam has accessors among the nip fields; nipPeriksa and nipUpdate are used through
     * the public fields.
     */
    public String getNipRekam() {
        return nipRekam;
    }

    public void setNipRekam(String nipRekam) {
        this.nipRekam = nipRekam;
    }

    public String getNomorDokumen() {
        return nomorDokumen;
    }

    public void setNomorDokumen(String nomorDokumen) {
        this.nomorDokumen = nomorDokumen;
    }

    public String getNomorPengangkut() {
        return nomorPengangkut;
    }

    public void setNomorPengangkut(String nomorPengangkut) {
        this.nomorPengangkut = nomorPengangkut;
    }

    public String getNomorTelepon1() {
        return nomorTelepon1;
    }

    public void setNomorTelepon1(String nomorTelepon1) {
        this.nomorTelepon1 = nomorTelepon1;
    }

    public String getNomorTelepon2() {
        return nomorTelepon2;
    }

    public void setNomorTelepon2(String nomorTelepon2) {
        this.nomorTelepon2 = nomorTelepon2;
    }

    public String getNpwp() {
        return npwp;
    }

    public void setNpwp(String npwp) {
        this.npwp = npwp;
    }

    public String getPaspor() {
        return paspor;
    }

    public void setPaspor(String paspor) {
        this.paspor = paspor;
    }

    /**
     * Setter only; there is no getQ1, so readers use the q1 field.
     */
    public void setQ1(String q1) {
        this.q1 = q1;
    }

    public void setQ2(String q2) {
        this.q2 = q2;
    }

    public void setQ3(String q3) {
        this.q3 = q3;
    }

    public void setQ4(String q4) {
        this.q4 = q4;
    }

    public void setQ5(String q5) {
        this.q5 = q5;
    }

    public void setQ6(String q6) {
        this.q6 = q6;
    }

    public void setQ7(String q7) {
        this.q7 = q7;
    }

    public void setQ8(String q8) {
        this.q8 = q8;
    }

    /**
     * Last of the nine q setters; each writes its own field and none affects the others.
     */
    public void setQ9(String q9) {
        this.q9 = q9;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusPembawa() {
        return statusPembawa;
    }

    public void setStatusPembawa(String statusPembawa) {
        this.statusPembawa = statusPembawa;
    }

    public String getTanggalBerangkat() {
        return tanggalBerangkat;
    }

    public void setTanggalBerangkat(String tanggalBerangkat) {
        this.tanggalBerangkat = tanggalBerangkat;
    }

    public String getTanggalDokumen() {
        return tanggalDokumen;
    }

    public void setTanggalDokumen(String tanggalDokumen) {
        this.tanggalDokumen = tanggalDokumen;
    }

    public String getTanggalLahir() {
        return tanggalLahir;
    }

    public void setTanggalLahir(String tanggalLahir) {
        this.tanggalLahir = tanggalLahir;
    }

    public String getTanggalTiba() {
        return tanggalTiba;
    }

    public void setTanggalTiba(String tanggalTiba) {
        this.tanggalTiba = tanggalTiba;
    }

    public String getTempatBekerja() {
        return tempatBekerja;
    }

    public void setTempatBekerja(String tempatBekerja) {
        this.tempatBekerja = tempatBekerja;
    }

    /**
     * Setter only; tujuanPembawaan is read back through the field, unlike tujuanPerjalanan below,
     * which has both accessors.
     */
    public void setTujuanPembawaan(String tujuanPembawaan) {
        this.tujuanPembawaan = tujuanPembawaan;
    }

    public String getTujuanPerjalanan() {
        return tujuanPerjalanan;
    }

    public void setTujuanPerjalanan(String tujuanPerjalanan) {
        this.tujuanPerjalanan = tujuanPerjalanan;
    }

    public String getWaktuRekam() {
        return waktuRekam;
    }

    public void setWaktuRekam(String waktuRekam) {
        this.waktuRekam = waktuRekam;
    }

    /**
     * The getter keeps the field's lowercase m after get, so a search for getMNamaNegara will not
     * find it; the same pattern runs through all m-prefixed accessors.
     */
    public String getmNamaNegara() {
        return mNamaNegara;
    }

    public void setmNamaNegara(String mNamaNegara) {
        this.mNamaNegara = mNamaNegara;
    }

    public String getmNamaPekerjaan() {
        return mNamaPekerjaan;
    }

    public void setmNamaPekerjaan(String mNamaPekerjaan) {
        this.mNamaPekerjaan = mNamaPekerjaan;
    }

    public String getmNamaKantorBrkt() {
        return mNamaKantorBrkt;
    }

    public void setmNamaKantorBrkt(String mNamaKantorBrkt) {
        this.mNamaKantorBrkt = mNamaKantorBrkt;
    }

    public String getmNamaModa() {
        return mNamaModa;
    }

    public void setmNamaModa(String mNamaModa) {
        this.mNamaModa = mNamaModa;
    }

    public String getmNamaPelabuhan() {
        return mNamaPelabuhan;
    }

    public void setmNamaPelabuhan(String mNamaPelabuhan) {
        this.mNamaPelabuhan = mNamaPelabuhan;
    }

    public String getmNamaNegaraTujuan() {
        return mNamaNegaraTujuan;
    }

    public void setmNamaNegaraTujuan(String mNamaNegaraTujuan) {
        this.mNamaNegaraTujuan = mNamaNegaraTujuan;
    }

    public String getmNamaNegaraBerangkat() {
        return mNamaNegaraBerangkat;
    }

    public void setmNamaNegaraBerangkat(String mNamaNegaraBerangkat) {
        this.mNamaNegaraBerangkat = mNamaNegaraBerangkat;
    }

    public String getmNamaTujuanPerjalanan() {
        return mNamaTujuanPerjalanan;
    }

    public void setmNamaTujuanPerjalanan(String mNamaTujuanPerjalanan) {
        this.mNamaTujuanPerjalanan = mNamaTujuanPerjalanan;
    }

    public String getmNamaKantorDtg() {
        return mNamaKantorDtg;
    }

    public void setmNamaKantorDtg(String mNamaKantorDtg) {
        this.mNamaKantorDtg = mNamaKantorDtg;
    }

    /**
     * The four mDomisili fields have accessors, but as with the other m fields no method ties them
     * to the domisiliKode fields above.
     */
    public String getmDomisiliProvinsi() {
        return mDomisiliProvinsi;
    }

    public void setmDomisiliProvinsi(String mDomisiliProvinsi) {
        this.mDomisiliProvinsi = mDomisiliProvinsi;
    }

    public String getmDomisiliKabupaten() {
        return mDomisiliKabupaten;
    }

    public void setmDomisiliKabupaten(String mDomisiliKabupaten) {
        this.mDomisiliKabupaten = mDomisiliKabupaten;
    }

    public String getmDomisiliKecamatan() {
        return mDomisiliKecamatan;
    }

    public void setmDomisiliKecamatan(String mDomisiliKecamatan) {
        this.mDomisiliKecamatan = mDomisiliKecamatan;
    }

    public String getmDomisiliKelurahan() {
        return mDomisiliKelurahan;
    }

    public void setmDomisiliKelurahan(String mDomisiliKelurahan) {
        this.mDomisiliKelurahan = mDomisiliKelurahan;
    }

    /**
     * Each of the six fields from here to the end has a plain getter and setter pair with no
     * cross-field logic.
     */
    public String getKodeNegaraLainnya() {
        return kodeNegaraLainnya;
    }

    public void setKodeNegaraLainnya(String kodeNegaraLainnya) {
        this.kodeNegaraLainnya = kodeNegaraLainnya;
    }

    public String getKodeNegaraKeterangan() {
        return kodeNegaraKeterangan;
    }

    public void setKodeNegaraKeterangan(String kodeNegaraKeterangan) {
        this.kodeNegaraKeterangan = kodeNegaraKeterangan;
    }

    public String getKodeNegaraAsalKeterangan() {
        return kodeNegaraAsalKeterangan;
    }

    public void setKodeNegaraAsalKeterangan(String kodeNegaraAsalKeterangan) {
        this.kodeNegaraAsalKeterangan = kodeNegaraAsalKeterangan;
    }

    public String getKodeNegaraAsalLainnya() {
        return kodeNegaraAsalLainnya;
    }

    public void setKodeNegaraAsalLainnya(String kodeNegaraAsalLainnya) {
        this.kodeNegaraAsalLainnya = kodeNegaraAsalLainnya;
    }

    public String getKodeNegaraTujuanKeterangan() {
        return kodeNegaraTujuanKeterangan;
    }

    public void setKodeNegaraTujuanKeterangan(String kodeNegaraTujuanKeterangan) {
        this.kodeNegaraTujuanKeterangan = kodeNegaraTujuanKeterangan;
    }

    public String getKodeNegaraTujuanLainnya() {
        return kodeNegaraTujuanLainnya;
    }

    /**
     * Plain assignment with no trimming or null check, so "" and null are stored exactly as passed
     * and stay distinct.
     */
    public void setKodeNegaraTujuanLainnya(String kodeNegaraTujuanLainnya) {
        this.kodeNegaraTujuanLainnya = kodeNegaraTujuanLainnya;
    }
}
