/*
 * Holds one detail row as plain String fields, each reached through a getter and setter that read
 * or write the field with no check, conversion or copying. Lists of these rows travel as JSON:
 * BPTdBpDetailsConverter turns a List into a JSON array and back with Gson, which matches JSON
 * keys to these field names rather than to the accessor names. The class also implements
 * Serializable, so Java object serialization writes every field, since none is transient. No
 * method depends on another, so calls may come in any order, and any field that is never set stays
 * null.
 */
package id.go.briratra.customer.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure. Adding,
 * removing or retyping a field changes it, and streams written before the change then fail to read
 * back with InvalidClassException. The implicit no-argument constructor leaves every field null,
 * and Gson uses it when building list elements, so any key missing from the JSON stays null.
 */
public class BPTdBpDetails implements Serializable {
    /**
     * Fields have no access modifier, so code anywhere in id.go.briratra.customer.model can read
     * or assign them directly and skip the setters. Every value is a String, so this class never
     * parses, validates or calculates; a caller that needs a number must parse the text itself and
     * handle null and empty input.
     */
    String npwp;
    /**
     * These four fields keep a leading m, so Gson reads and writes them under the keys
     * mNamaDokumenIzin, mNamaJenisKemasan, mNamaJenisSatuan and mNamaMataUang. Those keys match
     * the fields, not the getmNama and setmNama accessors, so renaming a field changes its JSON
     * key even if its accessors stay the same.
     */
    String mNamaDokumenIzin;
    String mNamaJenisKemasan;
    String mNamaJenisSatuan;
    String mNamaMataUang;
    String asuransi;
    String bankPembayar;
    String bankPenerbit;
    /**
     * When the JSON holds a bare number for a String field such as this one, Gson keeps the
     * number's text, so 12.50 arrives as "12.50" with its trailing zero rather than being parsed
     * into a double; a quoted value is taken as it is.
     */
    String bruto;
    String cif;
    String cifRupiah;
    String diskon;
    /**
     * The flags are Strings, not booleans, so any text is accepted and null stays distinct from
     * every set value; a JSON true or false lands here as the text "true" or "false".
     */
    String flagKlaimBc34;
    String flagLostAndFound;
    String flagManifes;
    String flagRegistrasiImei;
    String flagTidakBersamaan;
    String fob;
    String freight;
    String hargaSatuan;
    /**
     * The identifiers are free text with no uniqueness check, so two rows in one list may carry
     * the same idDetail. BPTdGrips also has fields named idGrips and idHeader, but neither class
     * reads the other, so any match between them depends on the code that fills both.
     */
    String idBarangBc34;
    String idDetail;
    String idEntitas;
    String idGrips;
    String idHeader;
    /**
     * Exactly two slots exist, so a row holds at most two of these values; adding a third means a
     * new field, which also changes the JSON keys and the derived serialVersionUID.
     */
    String imei1;
    String imei2;
    String isiPerKemasan;
    String jenisDokumenIzin;
    String jumlahHarga;
    String jumlahKemasan;
    String jumlahKlaimBc34;
    String jumlahRupiah;
    String jumlahSatuan;
    String kapasitas;
    String kategoriKarantina;
    String keterangan;
    String kodeBarang;
    String kodeDokumenIzin;
    String kodeJenisKemasan;
    String kodeJenisUang;
    String kodeKategoriBarang;
    String kodeKondisiBarang;
    String kodeMataUang;
    String kodeSatuanBarang;
    String merk;
    String namaTercantum;
    String ndpbm;
    String netto;
    String nilaiBarang;
    /**
     * Nothing in this class fills nipRekam, nipUpdate, waktuRekam or waktuUpdate on its own; each
     * holds whatever the setter or the incoming JSON supplied, and setting one leaves its partner
     * unchanged.
     */
    String nipRekam;
    String nipUpdate;
    String nomorDokumenBc34;
    String nomorDokumenIzin;
    String nomorReferensi;
    String pecahan;
    String pernyataan;
    String pernyataanLartas;
    String posTarif;
    String ram;
    String seriBarang;
    String sisaKlaimBc34;
    String spesifikasiLain;
    String tahunPembuatan;
    String tanggalCairJatuhTempo;
    String tanggalDokumenBc34;
    String tanggalDokumenIzin;
    String tarifCukai;
    String tipe;
    String ukuran;
    String uraian;
    /**
     * Kept as text with no URL parsing, so a malformed value passes through the setter and a JSON
     * round trip unchanged.
     */
    String urlDokumenIzin;
    String volume;
    String waktuRekam;
    String waktuUpdate;
    String warna;

    /**
     * Getters return the stored reference, and setters store the argument as given, null and empty
     * text included. String is immutable, so a caller cannot alter a stored value through the
     * reference it gets back.
     */
    public String getFlagLostAndFound() {
        return flagLostAndFound;
    }

    public void setFlagLostAndFound(String flagLostAndFound) {
        this.flagLostAndFound = flagLostAndFound;
    }

    public String getFlagManifes() {
        return flagManifes;
    }

    public void setFlagManifes(String flagManifes) {
        this.flagManifes = flagManifes;
    }

    public String getNpwp() {
        return npwp;
    }

    public void setNpwp(String npwp) {
        this.npwp = npwp;
    }

    public String getmNamaDokumenIzin() {
        return mNamaDokumenIzin;
    }

    public void setmNamaDokumenIzin(String mNamaDokumenIzin) {
        this.mNamaDokumenIzin = mNamaDokumenIzin;
    }

    public String getmNamaJenisKemasan() {
        return mNamaJenisKemasan;
    }

    public void setmNamaJenisKemasan(String mNamaJenisKemasan) {
        this.mNamaJenisKemasan = mNamaJenisKemasan;
    }

    public String getmNamaJenisSatuan() {
        return mNamaJenisSatuan;
    }

    public void setmNamaJenisSatuan(String mNamaJenisSatuan) {
        this.mNamaJenisSatuan = mNamaJenisSatuan;
    }

    public String getmNamaMataUang() {
        return mNamaMataUang;
    }

    public void setmNamaMataUang(String mNamaMataUang) {
        this.mNamaMataUang = mNamaMataUang;
    }

    public String getAsuransi() {
        return asuransi;
    }

    public void setAsuransi(String asuransi) {
        this.asuransi = asuransi;
    }

    public String getBankPembayar() {
        return bankPembayar;
    }

    public void setBankPembayar(String bankPembayar) {
        this.bankPembayar = bankPembayar;
    }

    public String getBankPenerbit() {
        return bankPenerbit;
    }

    public void setBankPenerbit(String bankPenerbit) {
        this.bankPenerbit = bankPenerbit;
    }

    public String getBruto() {
        return bruto;
    }

    public void setBruto(String bruto) {
        this.bruto = bruto;
    }

    /**
     * cif and cifRupiah are separate fields; setting one neither converts nor copies into the
     * other, so both must be set if both are needed.
     */
    public String getCif() {
        return cif;
    }

    public void setCif(String cif) {
        this.cif = cif;
    }

    public String getCifRupiah() {
        return cifRupiah;
    }

    public void setCifRupiah(String cifRupiah) {
        this.cifRupiah = cifRupiah;
    }

    public String getDiskon() {
        return diskon;
    }

    public void setDiskon(String diskon) {
        this.diskon = diskon;
    }

    public String getFlagKlaimBc34() {
        return flagKlaimBc34;
    }

    public void setFlagKlaimBc34(String flagKlaimBc34) {
        this.flagKlaimBc34 = flagKlaimBc34;
    }

    public String getFlagRegistrasiImei() {
        return flagRegistrasiImei;
    }

    public void setFlagRegistrasiImei(String flagRegistrasiImei) {
        this.flagRegistrasiImei = flagRegistrasiImei;
    }

    public String getFlagTidakBersamaan() {
        return flagTidakBersamaan;
    }

    public void setFlagTidakBersamaan(String flagTidakBersamaan) {
        this.flagTidakBersamaan = flagTidakBersamaan;
    }

    public String getFob() {
        return fob;
    }

    public void setFob(String fob) {
        this.fob = fob;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getHargaSatuan() {
        return hargaSatuan;
    }

    /**
     * No field here is derived from another: after setHargaSatuan("100") and setJumlahSatuan("3"),
     * jumlahHarga still holds whatever it held before, because no setter recomputes any other
     * field.
     */
    public void setHargaSatuan(String hargaSatuan) {
        this.hargaSatuan = hargaSatuan;
    }

    public String getIdBarangBc34() {
        return idBarangBc34;
    }

    public void setIdBarangBc34(String idBarangBc34) {
        this.idBarangBc34 = idBarangBc34;
    }

    public String getIdDetail() {
        return idDetail;
    }

    public void setIdDetail(String idDetail) {
        this.idDetail = idDetail;
    }

    public String getIdEntitas() {
        return idEntitas;
    }

    public void setIdEntitas(String idEntitas) {
        this.idEntitas = idEntitas;
    }

    public String getIdGrips() {
        return idGrips;
    }

    public void setIdGrips(String idGrips) {
        this.idGrips = idGrips;
    }

    public String getIdHeader() {
        return idHeader;
    }

    public void setIdHeader(String idHeader) {
        this.idHeader = idHeader;
    }

    public String getImei1() {
        return imei1;
    }

    public void setImei1(String imei1) {
        this.imei1 = imei1;
    }

    public String getImei2() {
        return imei2;
    }

    public void setImei2(String imei2) {
        this.imei2 = imei2;
    }

    public String getIsiPerKemasan() {
        return isiPerKemasan;
    }

    public void setIsiPerKemasan(String isiPerKemasan) {
        this.isiPerKemasan = isiPerKemasan;
    }

    public String getJenisDokumenIzin() {
        return jenisDokumenIzin;
    }

    public void setJenisDokumenIzin(String jenisDokumenIzin) {
        this.jenisDokumenIzin = jenisDokumenIzin;
    }

    public String getJumlahHarga() {
        return jumlahHarga;
    }

    public void setJumlahHarga(String jumlahHarga) {
        this.jumlahHarga = jumlahHarga;
    }

    public String getJumlahKemasan() {
        return jumlahKemasan;
    }

    public void setJumlahKemasan(String jumlahKemasan) {
        this.jumlahKemasan = jumlahKemasan;
    }

    public String getJumlahKlaimBc34() {
        return jumlahKlaimBc34;
    }

    public void setJumlahKlaimBc34(String jumlahKlaimBc34) {
        this.jumlahKlaimBc34 = jumlahKlaimBc34;
    }

    public String getJumlahRupiah() {
        return jumlahRupiah;
    }

    public void setJumlahRupiah(String jumlahRupiah) {
        this.jumlahRupiah = jumlahRupiah;
    }

    public String getJumlahSatuan() {
        return jumlahSatuan;
    }

    public void setJumlahSatuan(String jumlahSatuan) {
        this.jumlahSatuan = jumlahSatuan;
    }

    public String getKapasitas() {
        return kapasitas;
    }

    public void setKapasitas(String kapasitas) {
        this.kapasitas = kapasitas;
    }

    public String getKategoriKarantina() {
        return kategoriKarantina;
    }

    public void setKategoriKarantina(String kategoriKarantina) {
        this.kategoriKarantina = kategoriKarantina;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public String getKodeBarang() {
        return kodeBarang;
    }

    public void setKodeBarang(String kodeBarang) {
        this.kodeBarang = kodeBarang;
    }

    public String getKodeDokumenIzin() {
        return kodeDokumenIzin;
    }

    public void setKodeDokumenIzin(String kodeDokumenIzin) {
        this.kodeDokumenIzin = kodeDokumenIzin;
    }

    public String getKodeJenisKemasan() {
        return kodeJenisKemasan;
    }

    public void setKodeJenisKemasan(String kodeJenisKemasan) {
        this.kodeJenisKemasan = kodeJenisKemasan;
    }

    public String getKodeJenisUang() {
        return kodeJenisUang;
    }

    public void setKodeJenisUang(String kodeJenisUang) {
        this.kodeJenisUang = kodeJenisUang;
    }

    public String getKodeKategoriBarang() {
        return kodeKategoriBarang;
    }

    public void setKodeKategoriBarang(String kodeKategoriBarang) {
        this.kodeKategoriBarang = kodeKategoriBarang;
    }

    public String getKodeKondisiBarang() {
        return kodeKondisiBarang;
    }

    public void setKodeKondisiBarang(String kodeKondisiBarang) {
        this.kodeKondisiBarang = kodeKondisiBarang;
    }

    public String getKodeMataUang() {
        return kodeMataUang;
    }

    public void setKodeMataUang(String kodeMataUang) {
        this.kodeMataUang = kodeMataUang;
    }

    public String getKodeSatuanBarang() {
        return kodeSatuanBarang;
    }

    public void setKodeSatuanBarang(String kodeSatuanBarang) {
        this.kodeSatuanBarang = kodeSatuanBarang;
    }

    public String getMerk() {
        return merk;
    }

    public void setMerk(String merk) {
        this.merk = merk;
    }

    public String getNamaTercantum() {
        return namaTercantum;
    }

    public void setNamaTercantum(String namaTercantum) {
        this.namaTercantum = namaTercantum;
    }

    public String getNdpbm() {
        return ndpbm;
    }

    public void setNdpbm(String ndpbm) {
        this.ndpbm = ndpbm;
    }

    public String getNetto() {
        return netto;
    }

    public void setNetto(String netto) {
        this.netto = netto;
    }

    public String getNilaiBarang() {
        return nilaiBarang;
    }

    public void setNilaiBarang(String nilaiBarang) {
        this.nilaiBarang = nilaiBarang;
    }

    public String getNipRekam() {
        return nipRekam;
    }

    public void setNipRekam(String nipRekam) {
        this.nipRekam = nipRekam;
    }

    public String getNipUpdate() {
        return nipUpdate;
    }

    public void setNipUpdate(String nipUpdate) {
        this.nipUpdate = nipUpdate;
    }

    public String getNomorDokumenBc34() {
        return nomorDokumenBc34;
    }

    /**
     * Related fields stay independent: changing nomorDokumenBc34 neither clears nor updates
     * tanggalDokumenBc34, idBarangBc34 or the other fields whose names end in Bc34.
     */
    public void setNomorDokumenBc34(String nomorDokumenBc34) {
        this.nomorDokumenBc34 = nomorDokumenBc34;
    }

    public String getNomorDokumenIzin() {
        return nomorDokumenIzin;
    }

    public void setNomorDokumenIzin(String nomorDokumenIzin) {
        this.nomorDokumenIzin = nomorDokumenIzin;
    }

    public String getNomorReferensi() {
        return nomorReferensi;
    }

    public void setNomorReferensi(String nomorReferensi) {
        this.nomorReferensi = nomorReferensi;
    }

    public String getPecahan() {
        return pecahan;
    }

    public void setPecahan(String pecahan) {
        this.pecahan = pecahan;
    }

    public String getPernyataan() {
        return pernyataan;
    }

    public void setPernyataan(String pernyataan) {
        this.pernyataan = pernyataan;
    }

    public String getPernyataanLartas() {
        return pernyataanLartas;
    }

    public void setPernyataanLartas(String pernyataanLartas) {
        this.pernyataanLartas = pernyataanLartas;
    }

    public String getPosTarif() {
        return posTarif;
    }

    public void setPosTarif(String posTarif) {
        this.posTarif = posTarif;
    }

    public String getRam() {
        return ram;
    }

    public void setRam(String ram) {
        this.ram = ram;
    }

    public String getSeriBarang() {
        return seriBarang;
    }

    public void setSeriBarang(String seriBarang) {
        this.seriBarang = seriBarang;
    }

    public String getSisaKlaimBc34() {
        return sisaKlaimBc34;
    }

    public void setSisaKlaimBc34(String sisaKlaimBc34) {
        this.sisaKlaimBc34 = sisaKlaimBc34;
    }

    public String getSpesifikasiLain() {
        return spesifikasiLain;
    }

    public void setSpesifikasiLain(String spesifikasiLain) {
        this.spesifikasiLain = spesifikasiLain;
    }

    public String getTahunPembuatan() {
        return tahunPembuatan;
    }

    public void setTahunPembuatan(String tahunPembuatan) {
        this.tahunPembuatan = tahunPembuatan;
    }

    public String getTanggalCairJatuhTempo() {
        return tanggalCairJatuhTempo;
    }

    public void setTanggalCairJatuhTempo(String tanggalCairJatuhTempo) {
        this.tanggalCairJatuhTempo = tanggalCairJatuhTempo;
    }

    public String getTanggalDokumenBc34() {
        return tanggalDokumenBc34;
    }

    public void setTanggalDokumenBc34(String tanggalDokumenBc34) {
        this.tanggalDokumenBc34 = tanggalDokumenBc34;
    }

    public String getTanggalDokumenIzin() {
        return tanggalDokumenIzin;
    }

    public void setTanggalDokumenIzin(String tanggalDokumenIzin) {
        this.tanggalDokumenIzin = tanggalDokumenIzin;
    }

    public String getTarifCukai() {
        return tarifCukai;
    }

    public void setTarifCukai(String tarifCukai) {
        this.tarifCukai = tarifCukai;
    }

    public String getTipe() {
        return tipe;
    }

    public void setTipe(String tipe) {
        this.tipe = tipe;
    }

    public String getUkuran() {
        return ukuran;
    }

    public void setUkuran(String ukuran) {
        this.ukuran = ukuran;
    }

    public String getUraian() {
        return uraian;
    }

    public void setUraian(String uraian) {
        this.uraian = uraian;
    }

    public String getUrlDokumenIzin() {
        return urlDokumenIzin;
    }

    public void setUrlDokumenIzin(String urlDokumenIzin) {
        this.urlDokumenIzin = urlDokumenIzin;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getWaktuRekam() {
        return waktuRekam;
    }

    public void setWaktuRekam(String waktuRekam) {
        this.waktuRekam = waktuRekam;
    }

    public String getWaktuUpdate() {
        return waktuUpdate;
    }

    public void setWaktuUpdate(String waktuUpdate) {
        this.waktuUpdate = waktuUpdate;
    }

    public String getWarna() {
        return warna;
    }

    /**
     * Like every setter here, passing null clears the field, and default Gson then leaves the
     * warna key out of the JSON it writes, since it skips null fields unless configured otherwise.
     */
    public void setWarna(String warna) {
        this.warna = warna;
    }
}
