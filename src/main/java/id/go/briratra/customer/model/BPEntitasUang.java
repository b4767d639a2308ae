/*
 * Holds sixty String fields, grouped by the prefixes asal, domisili and identitas and by the
 * numbered triples buktiIdentitas, nomorIdentitas and nomorTelepon. Each field has a get/set pair
 * that stores and returns the reference unchanged. BPEntitasUangConverter turns instances to and
 * from JSON with Gson, which reads and writes these fields directly, so the field names, not the
 * accessor names, set the JSON keys. BPBarangs and BPBc32 each hold one instance.
 */
package id.go.briratra.customer.model;

/**
 * Declares no constructor, so the implicit no-argument constructor is the only one. Gson's
 * fromJson can build instances through it, and every field starts null until it is set or filled
 * from JSON. With default Gson settings, toJson leaves out null fields, so an entity with only a
 * few fields set yields a short JSON object.
 */
public class BPEntitasUang {


    /**
     * The asal group has five fields: Jalan, KodePos, Kota, Negara and Provinsi. Unlike the
     * domisili and identitas groups, it has no Kode fields for Kabupaten, Kecamatan or Kelurahan
     * and no Rt or Rw, so code mapping one address group onto another must handle the parts that
     * have no counterpart.
     */
    String asalJalan;
    String asalKodePos;
    String asalKota;
    String asalNegara;
    String asalProvinsi;
    String atasNama;
    String bentukUsaha;
    /**
     * buktiIdentitas1 to 3 and nomorIdentitas1 to 3 are separate fields rather than a list. Adding
     * a fourth entry means a new field, a new accessor pair and a new JSON key. Nothing links
     * buktiIdentitasN to nomorIdentitasN except the shared suffix.
     */
    String buktiIdentitas1;
    String buktiIdentitas2;
    String buktiIdentitas3;
    /**
     * The domisili and identitas groups each have the same nine parts: Jalan, KodeKabupaten,
     * KodeKecamatan, KodeKelurahan, KodePos, KodeProvinsi, Negara, Rt and Rw. Nothing copies one
     * set into the other, so a caller that wants both sets equal must set each of the eighteen
     * fields.
     */
    String domisiliJalan;
    String domisiliKodeKabupaten;
    String domisiliKodeKecamatan;
    String domisiliKodeKelurahan;
    /**
     * The Kode fields, KodePos included, are Strings, so leading zeros survive a JSON round trip
     * and Gson writes them as quoted strings. A JSON number sent for such a key is read into the
     * String as its text. For example, 12345 becomes "12345".
     */
    String domisiliKodePos;
    String domisiliKodeProvinsi;
    String domisiliNegara;
    String domisiliRt;
    String domisiliRw;
    String email;
    /**
     * idEntitas and idHeader are Strings here, while BPBarangs keeps its id and idHeader as
     * Integer. Code that moves ids between the two classes has to convert them, and
     * Integer.parseInt throws NumberFormatException on null or non-digit text.
     */
    String idEntitas;
    String idHeader;
    String identitasJalan;
    String identitasKodeKabupaten;
    String identitasKodeKecamatan;
    String identitasKodeKelurahan;
    String identitasKodePos;
    String identitasKodeProvinsi;
    String identitasNegara;
    String identitasRt;
    String identitasRw;
    /**
     * jenisEntitas, jenisKelamin and status are free Strings. No set of allowed values is enforced
     * here, so any checking must happen where these fields are set or read.
     */
    String jenisEntitas;
    String jenisKelamin;
    String kilb;
    String kodeBidangUsaha;
    String kodeKepemilikan;
    String kodeNegara;
    String kodePekerjaan;
    String korporasiLuarNegeri;
    /**
     * Renaming any field changes its JSON key under the converter, while renaming only an accessor
     * does not. Default Gson ignores unknown keys on read, so stored JSON that still uses an old
     * key would leave the renamed field null with no error.
     */
    String nama;
    /**
     * The single-valued fields nik, npwp, paspor and sim sit beside the numbered nomorIdentitas
     * fields. Nothing here checks that they agree or that any of them is present.
     */
    String nik;
    /**
     * nipRekam and nipUpdate pair by name with waktuRekam and waktuUpdate further down. The class
     * sets none of them itself, so callers must fill and refresh all four.
     */
    String nipRekam;
    String nipUpdate;
    String nomorIdentitas1;
    String nomorIdentitas2;
    String nomorIdentitas3;
    String nomorSkPengesahan;
    /**
     * The three phone fields are Strings, so a plus sign, spaces or leading zeros pass through
     * unchanged. No format is checked, and nothing orders which of the three is filled first.
     */
    String nomorTelepon1;
    String nomorTelepon2;
    String nomorTelepon3;
    String npwp;
    String paspor;
    String plb;
    String sim;
    String status;
    /**
     * tanggalLahir, waktuRekam and waktuUpdate hold text, not date types, so Gson copies them
     * verbatim with no parsing or time-zone handling. Comparing them as Strings orders them
     * correctly only if every value shares one fixed-width format.
     */
    String tanggalLahir;
    String tempatBekerja;
    String tempatLahir;
    String waktuRekam;
    String waktuUpdate;

    /**
     * Every accessor pair below reads or replaces one field directly, with no trimming, validation
     * or null check. Strings are immutable, so handing out a reference cannot let a caller change
     * this object's state; only the setters can.
     */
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






}
