/*
 * Holds one record's values as plain mutable state: three Integer fields and a long run of String
 * fields, each reachable both as a public field and through a matching getter and setter pair.
 * Nothing here parses, validates, normalises or links one field to another, so callers may fill
 * the object in any order and always read back exactly the reference they stored. Because it
 * implements Serializable, an instance can pass through Java serialization with every field
 * carried along.
 */
package id.go.briratra.customer.model;

import java.io.Serializable;

/**
 * No constructor is declared, so only the implicit no-argument one exists, and a new instance
 * starts with every field null. That includes the Integer fields, which read as null rather than
 * 0, so unboxing a getter result into an int throws NullPointerException until the matching setter
 * has run. No serialVersionUID is declared, so the JVM derives one from the class shape; adding,
 * removing or retyping a field changes it, and previously serialized copies then fail to
 * deserialize with InvalidClassException.
 */
public class BPKeluargas implements Serializable {
    /**
     * Boxed Integer rather than int, so null can mark absence. Compare two ids with equals: == on
     * Integer compares references, and identity is only guaranteed to match for cached values from
     * -128 to 127.
     */
    public Integer id;
    /**
     * Independent of id; no code here keeps the two in step, so setting one leaves the other
     * untouched.
     */
    public Integer id2;

    /**
     * These fields are public as well as having accessors, so other code can write them directly
     * and bypass the setters; any check placed inside a setter would not cover such direct writes.
     */
    public String email;
    public String nama;
    public String nik;
    public String atasNama;
    public String status;
    public String nipRekam;
    public String domisiliRw;
    public String kodeKepemilikan;
    public String kodeNegaraLainnya;
    public String bentukUsaha;
    public String kodeBidangUsaha;
    public String identitasKodeProvinsi;
    public String domisiliKodeProvinsi;
    public String kodeNegaraKeterangan;
    public String tempatBekerja;
    public String asalKota;

    public String kodeNegara;
    public String sim;
    public String nomorTelepon1;
    public String nomorIdentitas1;
    public String paspor;
    public String domisiliKodeKecamatan;
    public String nomorTelepon2;
    public String waktuUpdate;
    public String buktiIdentitas1;
    public String korporasiLuarNegeri;
    public String npwp;
    public String domisiliKodeKelurahan;
    public String domisiliKodeKabupaten;

    /**
     * Codes are held as Strings, so a value like "01234" keeps its leading zero and its
     * five-character length, which storing it as an Integer would reduce to 1234.
     */
    public String domisiliKodePos;
    public String nipUpdate;
    public String asalKodePos;
    public String identitasJalan;
    public String domisiliJalan;
    public String nomorIdentitas2;
    public String jenisKelamin;
    public String buktiIdentitas2;
    public String plb;
    public String waktuRekam;

    public String buktiIdentitas3;
    public String asalJalan;
    /**
     * idHeaderMobile is an Integer while idHeader below is a String, so the two cannot be compared
     * directly. A conversion such as Integer.parseInt or String.valueOf is needed, and parseInt
     * throws NumberFormatException on null or non-digit text.
     */
    public Integer idHeaderMobile;
    public String nomorIdentitas3;
    public String identitasNegara;

    public String domisiliNegara;
    public String pasporHeader;
    public String identitasRt;
    public String kodePekerjaan;
    public String nomorTelepon3;
    public String identitasKodeKecamatan;
    public String nomorSkPengesahan;
    public String idHeader;
    public String identitasKodeKabupaten;
    public String identitasKodeKelurahan;

    public String tempatLahir;
    public String identitasKodePos;
    public String domisiliRt;
    /**
     * Held as text and never parsed here, so sorting by this field compares characters rather than
     * dates. That gives date order only when every value shares one zero-padded, year-first
     * layout: "2001-02-03" sorts before "2001-10-01", but "3-2-2001" sorts after "10-1-2001".
     */
    public String tanggalLahir;
    public String asalNegara;
    public String idEntitas;
    public String asalProvinsi;
    public String kilb;
    public String identitasRw;

    public String jenisEntitas;

    public String kodeHubungan;

    public String mNamaNegara;

    /**
     * Getters return the stored reference unchanged. Because String and Integer are immutable,
     * handing that reference out lets no caller alter the field's value through it.
     */
    public Integer getId2() {
        return id2;
    }

    /**
     * Setters accept any value, including null, without checks; passing null clears the field.
     */
    public void setId2(Integer id2) {
        this.id2 = id2;
    }

    public String getPasporHeader() {
        return pasporHeader;
    }

    public void setPasporHeader(String pasporHeader) {
        this.pasporHeader = pasporHeader;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getIdHeaderMobile() {
        return idHeaderMobile;
    }

    public void setIdHeaderMobile(Integer idHeaderMobile) {
        this.idHeaderMobile = idHeaderMobile;
    }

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

    public String getKodeHubungan() {
        return kodeHubungan;
    }

    public void setKodeHubungan(String kodeHubungan) {
        this.kodeHubungan = kodeHubungan;
    }

    /**
     * The field starts with a lowercase m followed by an uppercase letter, which gives the
     * accessor names getmNamaNegara and setmNamaNegara. Bean introspection derives the property
     * name mNamaNegara from them, so renaming either accessor changes the property name such tools
     * see.
     */
    public String getmNamaNegara() {
        return mNamaNegara;
    }

    public void setmNamaNegara(String mNamaNegara) {
        this.mNamaNegara = mNamaNegara;
    }

    public String getAsalJalan() {
        return asalJalan;
    }

    public void setAsalJalan(String asalJalan) {
        this.asalJalan = asalJalan;
    }

    public String getAsalKodePos() {
        return asalKodePos;
    }

    public void setAsalKodePos(String asalKodePos) {
        this.asalKodePos = asalKodePos;
    }

    public String getAsalKota() {
        return asalKota;
    }

    public void setAsalKota(String asalKota) {
        this.asalKota = asalKota;
    }

    public String getAsalNegara() {
        return asalNegara;
    }

    public void setAsalNegara(String asalNegara) {
        this.asalNegara = asalNegara;
    }

    public String getAsalProvinsi() {
        return asalProvinsi;
    }

    public void setAsalProvinsi(String asalProvinsi) {
        this.asalProvinsi = asalProvinsi;
    }

    public String getAtasNama() {
        return atasNama;
    }

    public void setAtasNama(String atasNama) {
        this.atasNama = atasNama;
    }

    public String getBentukUsaha() {
        return bentukUsaha;
    }

    public void setBentukUsaha(String bentukUsaha) {
        this.bentukUsaha = bentukUsaha;
    }

    public String getBuktiIdentitas1() {
        return buktiIdentitas1;
    }

    public void setBuktiIdentitas1(String buktiIdentitas1) {
        this.buktiIdentitas1 = buktiIdentitas1;
    }

    public String getBuktiIdentitas2() {
        return buktiIdentitas2;
    }

    public void setBuktiIdentitas2(String buktiIdentitas2) {
        this.buktiIdentitas2 = buktiIdentitas2;
    }

    public String getBuktiIdentitas3() {
        return buktiIdentitas3;
    }

    public void setBuktiIdentitas3(String buktiIdentitas3) {
        this.buktiIdentitas3 = buktiIdentitas3;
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

    public String getDomisiliNegara() {
        return domisiliNegara;
    }

    public void setDomisiliNegara(String domisiliNegara) {
        this.domisiliNegara = domisiliNegara;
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

    public String getIdEntitas() {
        return idEntitas;
    }

    public void setIdEntitas(String idEntitas) {
        this.idEntitas = idEntitas;
    }

    public String getIdHeader() {
        return idHeader;
    }

    public void setIdHeader(String idHeader) {
        this.idHeader = idHeader;
    }

    public String getIdentitasJalan() {
        return identitasJalan;
    }

    public void setIdentitasJalan(String identitasJalan) {
        this.identitasJalan = identitasJalan;
    }

    public String getIdentitasKodeKabupaten() {
        return identitasKodeKabupaten;
    }

    public void setIdentitasKodeKabupaten(String identitasKodeKabupaten) {
        this.identitasKodeKabupaten = identitasKodeKabupaten;
    }

    public String getIdentitasKodeKecamatan() {
        return identitasKodeKecamatan;
    }

    public void setIdentitasKodeKecamatan(String identitasKodeKecamatan) {
        this.identitasKodeKecamatan = identitasKodeKecamatan;
    }

    public String getIdentitasKodeKelurahan() {
        return identitasKodeKelurahan;
    }

    public void setIdentitasKodeKelurahan(String identitasKodeKelurahan) {
        this.identitasKodeKelurahan = identitasKodeKelurahan;
    }

    public String getIdentitasKodePos() {
        return identitasKodePos;
    }

    public void setIdentitasKodePos(String identitasKodePos) {
        this.identitasKodePos = identitasKodePos;
    }

    public String getIdentitasKodeProvinsi() {
        return identitasKodeProvinsi;
    }

    public void setIdentitasKodeProvinsi(String identitasKodeProvinsi) {
        this.identitasKodeProvinsi = identitasKodeProvinsi;
    }

    public String getIdentitasNegara() {
        return identitasNegara;
    }

    public void setIdentitasNegara(String identitasNegara) {
        this.identitasNegara = identitasNegara;
    }

    public String getIdentitasRt() {
        return identitasRt;
    }

    public void setIdentitasRt(String identitasRt) {
        this.identitasRt = identitasRt;
    }

    public String getIdentitasRw() {
        return identitasRw;
    }

    public void setIdentitasRw(String identitasRw) {
        this.identitasRw = identitasRw;
    }

    public String getJenisEntitas() {
        return jenisEntitas;
    }

    public void setJenisEntitas(String jenisEntitas) {
        this.jenisEntitas = jenisEntitas;
    }

    public String getJenisKelamin() {
        return jenisKelamin;
    }

    public void setJenisKelamin(String jenisKelamin) {
        this.jenisKelamin = jenisKelamin;
    }

    public String getKilb() {
        return kilb;
    }

    public void setKilb(String kilb) {
        this.kilb = kilb;
    }

    public String getKodeBidangUsaha() {
        return kodeBidangUsaha;
    }

    public void setKodeBidangUsaha(String kodeBidangUsaha) {
        this.kodeBidangUsaha = kodeBidangUsaha;
    }

    public String getKodeKepemilikan() {
        return kodeKepemilikan;
    }

    public void setKodeKepemilikan(String kodeKepemilikan) {
        this.kodeKepemilikan = kodeKepemilikan;
    }

    public String getKodeNegara() {
        return kodeNegara;
    }

    public void setKodeNegara(String kodeNegara) {
        this.kodeNegara = kodeNegara;
    }

    public String getKodePekerjaan() {
        return kodePekerjaan;
    }

    public void setKodePekerjaan(String kodePekerjaan) {
        this.kodePekerjaan = kodePekerjaan;
    }

    public String getKorporasiLuarNegeri() {
        return korporasiLuarNegeri;
    }

    public void setKorporasiLuarNegeri(String korporasiLuarNegeri) {
        this.korporasiLuarNegeri = korporasiLuarNegeri;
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
     * nipRekam and nipUpdate are separate fields; setting one never touches the other, so any
     * pairing between them is left to the caller.
     */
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

    /**
     * nomorIdentitas1 to nomorIdentitas3, like buktiIdentitas1 to buktiIdentitas3, are independent
     * slots. Nothing shifts values between them when one is cleared, so a null in slot 1 with a
     * value in slot 2 is an accepted state.
     */
    public String getNomorIdentitas1() {
        return nomorIdentitas1;
    }

    public void setNomorIdentitas1(String nomorIdentitas1) {
        this.nomorIdentitas1 = nomorIdentitas1;
    }

    public String getNomorIdentitas2() {
        return nomorIdentitas2;
    }

    public void setNomorIdentitas2(String nomorIdentitas2) {
        this.nomorIdentitas2 = nomorIdentitas2;
    }

    public String getNomorIdentitas3() {
        return nomorIdentitas3;
    }

    public void setNomorIdentitas3(String nomorIdentitas3) {
        this.nomorIdentitas3 = nomorIdentitas3;
    }

    public String getNomorSkPengesahan() {
        return nomorSkPengesahan;
    }

    public void setNomorSkPengesahan(String nomorSkPengesahan) {
        this.nomorSkPengesahan = nomorSkPengesahan;
    }

    /**
     * nomorTelepon1 to nomorTelepon3 are likewise independent; no setter fills a later slot from
     * an earlier one or checks them for duplicates.
     */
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

    public String getNomorTelepon3() {
        return nomorTelepon3;
    }

    public void setNomorTelepon3(String nomorTelepon3) {
        this.nomorTelepon3 = nomorTelepon3;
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

    public String getPlb() {
        return plb;
    }

    public void setPlb(String plb) {
        this.plb = plb;
    }

    public String getSim() {
        return sim;
    }

    public void setSim(String sim) {
        this.sim = sim;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTanggalLahir() {
        return tanggalLahir;
    }

    public void setTanggalLahir(String tanggalLahir) {
        this.tanggalLahir = tanggalLahir;
    }

    public String getTempatBekerja() {
        return tempatBekerja;
    }

    public void setTempatBekerja(String tempatBekerja) {
        this.tempatBekerja = tempatBekerja;
    }

    public String getTempatLahir() {
        return tempatLahir;
    }

    public void setTempatLahir(String tempatLahir) {
        this.tempatLahir = tempatLahir;
    }

    /**
     * waktuRekam and waktuUpdate are both plain Strings with no link enforced between them;
     * setting one leaves the other as it was.
     */
    public String getWaktuRekam() {
        return waktuRekam;
    }

    public void setWaktuRekam(String waktuRekam) {
        this.waktuRekam = waktuRekam;
    }

    public String getWaktuUpdate() {
        return waktuUpdate;
    }

    /**
     * No other setter in the class calls setWaktuUpdate, so changing any other field leaves
     * waktuUpdate unchanged until a caller sets it explicitly.
     */
    public void setWaktuUpdate(String waktuUpdate) {
        this.waktuUpdate = waktuUpdate;
    }

}
