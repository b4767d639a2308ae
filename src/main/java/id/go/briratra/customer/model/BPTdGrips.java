/*
 * Holds one record as plain String fields, with a getter and setter pair for each and no other
 * logic. Getters return the stored reference, and setters assign the argument as given, null and
 * empty text included. Unlike BPTdBpDetails, it does not implement Serializable. Java object
 * serialization of an instance therefore throws NotSerializableException. The same happens for a
 * Serializable object that holds one in a non-transient field.
 */
package id.go.briratra.customer.model;

/**
 * The implicit no-argument constructor leaves every field null, so a fresh instance reports null
 * from each getter until that field is set.
 */
public class BPTdGrips {
    /**
     * Fields have no access modifier, so any class in id.go.briratra.customer.model can read or
     * assign them directly, skipping the setters.
     */
    String alamatKantor;
    String alasanMencurigakan;
    String arahLputlb;
    String atasNama;
    String caraPembayaran;
    String dibawaBerulang;
    String diberitahukan;
    String disembunyikan;
    String flagAju;
    /**
     * idBpHeader, idGrips and idHeader are independent text fields. BPTdBpDetails also has idGrips
     * and idHeader, but neither class checks or copies values between them, so keeping a detail
     * row and this record in step is up to the code that fills both.
     */
    String idBpHeader;
    String idGrips;
    String idHeader;
    String idPpatk;
    String jenisLaporan;
    String jenisLputlb;
    /**
     * Held as text, so arithmetic needs parsing first. Comparing the Strings directly misorders
     * values: "100".compareTo("20") is negative because '1' sorts before '2'.
     */
    String jumlahSanksi;
    String kepalaKantor;
    String keterangan;
    String kodeKepemilikan;
    String kodePelapor;
    String kodePelaporPpatk;
    String kodeTujuan;
    String modus;
    String namaBankSetor;
    String nipRekam;
    String nipUpdate;
    /**
     * setNomorLputlb does not touch nomorLputlbLama; each of the two changes only through its own
     * setter or direct field access.
     */
    String nomorLputlb;
    String nomorLputlbLama;
    String sumberDana;
    /**
     * tanggalLaporan and tanggalSetor are plain text with no format check; equals and compareTo
     * treat them as strings, so two spellings of one value count as different.
     */
    String tanggalLaporan;
    String tanggalSetor;
    String tindakLanjut;
    /**
     * Neither field is filled automatically; each holds only what a caller assigned.
     */
    String waktuRekam;
    String waktuUpdate;

    public String getAlamatKantor() {
        return alamatKantor;
    }

    public void setAlamatKantor(String alamatKantor) {
        this.alamatKantor = alamatKantor;
    }

    public String getAlasanMencurigakan() {
        return alasanMencurigakan;
    }

    public void setAlasanMencurigakan(String alasanMencurigakan) {
        this.alasanMencurigakan = alasanMencurigakan;
    }

    public String getArahLputlb() {
        return arahLputlb;
    }

    public void setArahLputlb(String arahLputlb) {
        this.arahLputlb = arahLputlb;
    }

    public String getAtasNama() {
        return atasNama;
    }

    public void setAtasNama(String atasNama) {
        this.atasNama = atasNama;
    }

    public String getCaraPembayaran() {
        return caraPembayaran;
    }

    public void setCaraPembayaran(String caraPembayaran) {
        this.caraPembayaran = caraPembayaran;
    }

    public String getDibawaBerulang() {
        return dibawaBerulang;
    }

    public void setDibawaBerulang(String dibawaBerulang) {
        this.dibawaBerulang = dibawaBerulang;
    }

    public String getDiberitahukan() {
        return diberitahukan;
    }

    public void setDiberitahukan(String diberitahukan) {
        this.diberitahukan = diberitahukan;
    }

    public String getDisembunyikan() {
        return disembunyikan;
    }

    public void setDisembunyikan(String disembunyikan) {
        this.disembunyikan = disembunyikan;
    }

    public String getFlagAju() {
        return flagAju;
    }

    public void setFlagAju(String flagAju) {
        this.flagAju = flagAju;
    }

    public String getIdBpHeader() {
        return idBpHeader;
    }

    public void setIdBpHeader(String idBpHeader) {
        this.idBpHeader = idBpHeader;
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

    public String getIdPpatk() {
        return idPpatk;
    }

    public void setIdPpatk(String idPpatk) {
        this.idPpatk = idPpatk;
    }

    public String getJenisLaporan() {
        return jenisLaporan;
    }

    public void setJenisLaporan(String jenisLaporan) {
        this.jenisLaporan = jenisLaporan;
    }

    public String getJenisLputlb() {
        return jenisLputlb;
    }

    public void setJenisLputlb(String jenisLputlb) {
        this.jenisLputlb = jenisLputlb;
    }

    public String getJumlahSanksi() {
        return jumlahSanksi;
    }

    public void setJumlahSanksi(String jumlahSanksi) {
        this.jumlahSanksi = jumlahSanksi;
    }

    public String getKepalaKantor() {
        return kepalaKantor;
    }

    public void setKepalaKantor(String kepalaKantor) {
        this.kepalaKantor = kepalaKantor;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public String getKodeKepemilikan() {
        return kodeKepemilikan;
    }

    public void setKodeKepemilikan(String kodeKepemilikan) {
        this.kodeKepemilikan = kodeKepemilikan;
    }

    public String getKodePelapor() {
        return kodePelapor;
    }

    public void setKodePelapor(String kodePelapor) {
        this.kodePelapor = kodePelapor;
    }

    public String getKodePelaporPpatk() {
        return kodePelaporPpatk;
    }

    public void setKodePelaporPpatk(String kodePelaporPpatk) {
        this.kodePelaporPpatk = kodePelaporPpatk;
    }

    public String getKodeTujuan() {
        return kodeTujuan;
    }

    public void setKodeTujuan(String kodeTujuan) {
        this.kodeTujuan = kodeTujuan;
    }

    public String getModus() {
        return modus;
    }

    public void setModus(String modus) {
        this.modus = modus;
    }

    public String getNamaBankSetor() {
        return namaBankSetor;
    }

    public void setNamaBankSetor(String namaBankSetor) {
        this.namaBankSetor = namaBankSetor;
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

    public String getNomorLputlb() {
        return nomorLputlb;
    }

    public void setNomorLputlb(String nomorLputlb) {
        this.nomorLputlb = nomorLputlb;
    }

    public String getNomorLputlbLama() {
        return nomorLputlbLama;
    }

    public void setNomorLputlbLama(String nomorLputlbLama) {
        this.nomorLputlbLama = nomorLputlbLama;
    }

    public String getSumberDana() {
        return sumberDana;
    }

    public void setSumberDana(String sumberDana) {
        this.sumberDana = sumberDana;
    }

    public String getTanggalLaporan() {
        return tanggalLaporan;
    }

    public void setTanggalLaporan(String tanggalLaporan) {
        this.tanggalLaporan = tanggalLaporan;
    }

    public String getTanggalSetor() {
        return tanggalSetor;
    }

    public void setTanggalSetor(String tanggalSetor) {
        this.tanggalSetor = tanggalSetor;
    }

    public String getTindakLanjut() {
        return tindakLanjut;
    }

    public void setTindakLanjut(String tindakLanjut) {
        this.tindakLanjut = tindakLanjut;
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

    /**
     * Like every setter here, it accepts null, which returns the field to its unset state; nothing
     * records that a value was ever present.
     */
    public void setWaktuUpdate(String waktuUpdate) {
        this.waktuUpdate = waktuUpdate;
    }
}
