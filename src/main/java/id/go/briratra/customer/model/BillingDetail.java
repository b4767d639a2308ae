/*
 * Carries the detail of a single billing as nineteen String fields, built either by the long
 * positional constructor or by the empty constructor plus setters. It is Serializable, so
 * instances can go through Java serialization. Values such as totalTagihan and totalBayar, and
 * every date field, are held as text with no parsing, so any arithmetic or date comparison must
 * convert them first. Both kantor and kodeKantor are kept as separate fields, and nothing here
 * keeps them consistent with each other.
 */
package id.go.briratra.customer.model;

import java.io.Serializable;

public class BillingDetail implements Serializable {

    /**
     * These are package-access fields. Serialization writes all of them because none is transient,
     * and each is a String, which is itself Serializable.
     */
    String kantor;
    String kodeBilling;
    String tanggalBilling;
    String totalTagihan;
    String tanggalExpired;
    String jenisDokumen;
    String nomorDokumen;
    String tanggalDokumen;
    String idWajibBayar;
    String namaWajibBayar;
    String ntpn;
    String tanggalNtpn;
    String ntb;
    String tanggalNtb;
    String tanggalBuku;
    String bankPembayaran;
    String noStrukBayar;
    String totalBayar;
    String kodeKantor;

    /**
     * All nineteen fields stay null until their setters are called.
     */
    public BillingDetail() {
    }

    /**
     * Takes the nineteen values strictly in field declaration order. Every parameter is a String,
     * so a misplaced argument, such as totalBayar passed where totalTagihan belongs, compiles
     * cleanly and shows up only in the stored data.
     */
    public BillingDetail(String kantor, String kodeBilling, String tanggalBilling, String totalTagihan, String tanggalExpired, String jenisDokumen, String nomorDokumen, String tanggalDokumen, String idWajibBayar, String namaWajibBayar, String ntpn, String tanggalNtpn, String ntb, String tanggalNtb, String tanggalBuku, String bankPembayaran, String noStrukBayar, String totalBayar, String kodeKantor) {
        this.kantor = kantor;
        this.kodeBilling = kodeBilling;
        this.tanggalBilling = tanggalBilling;
        this.totalTagihan = totalTagihan;
        this.tanggalExpired = tanggalExpired;
        this.jenisDokumen = jenisDokumen;
        this.nomorDokumen = nomorDokumen;
        this.tanggalDokumen = tanggalDokumen;
        this.idWajibBayar = idWajibBayar;
        this.namaWajibBayar = namaWajibBayar;
        this.ntpn = ntpn;
        this.tanggalNtpn = tanggalNtpn;
        this.ntb = ntb;
        this.tanggalNtb = tanggalNtb;
        this.tanggalBuku = tanggalBuku;
        this.bankPembayaran = bankPembayaran;
        this.noStrukBayar = noStrukBayar;
        this.totalBayar = totalBayar;
        this.kodeKantor = kodeKantor;
    }

    public String getKantor() {
        return kantor;
    }

    public void setKantor(String kantor) {
        this.kantor = kantor;
    }

    public String getKodeBilling() {
        return kodeBilling;
    }

    public void setKodeBilling(String kodeBilling) {
        this.kodeBilling = kodeBilling;
    }

    public String getTanggalBilling() {
        return tanggalBilling;
    }

    public void setTanggalBilling(String tanggalBilling) {
        this.tanggalBilling = tanggalBilling;
    }

    public String getTotalTagihan() {
        return totalTagihan;
    }

    /**
     * Stores the text as given. No check ties it to totalBayar, so a difference between the two
     * values is not detected here.
     */
    public void setTotalTagihan(String totalTagihan) {
        this.totalTagihan = totalTagihan;
    }

    public String getTanggalExpired() {
        return tanggalExpired;
    }

    public void setTanggalExpired(String tanggalExpired) {
        this.tanggalExpired = tanggalExpired;
    }

    public String getJenisDokumen() {
        return jenisDokumen;
    }

    public void setJenisDokumen(String jenisDokumen) {
        this.jenisDokumen = jenisDokumen;
    }

    public String getNomorDokumen() {
        return nomorDokumen;
    }

    public void setNomorDokumen(String nomorDokumen) {
        this.nomorDokumen = nomorDokumen;
    }

    public String getTanggalDokumen() {
        return tanggalDokumen;
    }

    public void setTanggalDokumen(String tanggalDokumen) {
        this.tanggalDokumen = tanggalDokumen;
    }

    public String getIdWajibBayar() {
        return idWajibBayar;
    }

    public void setIdWajibBayar(String idWajibBayar) {
        this.idWajibBayar = idWajibBayar;
    }

    public String getNamaWajibBayar() {
        return namaWajibBayar;
    }

    public void setNamaWajibBayar(String namaWajibBayar) {
        this.namaWajibBayar = namaWajibBayar;
    }

    public String getNtpn() {
        return ntpn;
    }

    /**
     * Each of the pairs ntpn with tanggalNtpn and ntb with tanggalNtb is set independently, so one
     * value of a pair can be present while its partner stays null.
     */
    public void setNtpn(String ntpn) {
        this.ntpn = ntpn;
    }

    public String getTanggalNtpn() {
        return tanggalNtpn;
    }

    public void setTanggalNtpn(String tanggalNtpn) {
        this.tanggalNtpn = tanggalNtpn;
    }

    public String getNtb() {
        return ntb;
    }

    public void setNtb(String ntb) {
        this.ntb = ntb;
    }

    public String getTanggalNtb() {
        return tanggalNtb;
    }

    public void setTanggalNtb(String tanggalNtb) {
        this.tanggalNtb = tanggalNtb;
    }

    public String getTanggalBuku() {
        return tanggalBuku;
    }

    public void setTanggalBuku(String tanggalBuku) {
        this.tanggalBuku = tanggalBuku;
    }

    public String getBankPembayaran() {
        return bankPembayaran;
    }

    public void setBankPembayaran(String bankPembayaran) {
        this.bankPembayaran = bankPembayaran;
    }

    public String getNoStrukBayar() {
        return noStrukBayar;
    }

    public void setNoStrukBayar(String noStrukBayar) {
        this.noStrukBayar = noStrukBayar;
    }

    public String getTotalBayar() {
        return totalBayar;
    }

    public void setTotalBayar(String totalBayar) {
        this.totalBayar = totalBayar;
    }

    /**
     * kodeKantor is independent of kantor, and setting one never updates the other.
     */
    public String getKodeKantor() {
        return kodeKantor;
    }

    public void setKodeKantor(String kodeKantor) {
        this.kodeKantor = kodeKantor;
    }
}
