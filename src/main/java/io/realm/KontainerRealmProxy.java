/*
 * Maps the Kontainer model onto a Realm table named class_Kontainer, which has 24 nullable string
 * columns with idKontainer as the indexed primary key. A managed instance reads and writes its row
 * through proxyState, using the column indexes held in KontainerColumnInfo; validateTable builds
 * that info after checking that the stored table has the expected shape. Objects reach the table
 * in three ways: from JSON (createOrUpdateUsingJsonObject, createUsingJsonStream), by copying an
 * object (copyOrUpdate, which chooses copy or update), or through insert and insertOrUpdate, which
 * write cells directly through the native table pointer. createDetachedCopy goes the other way and
 * builds an unmanaged object. Static methods that construct a proxy directly first load
 * BaseRealm.objectContext and clear it in finally, because realm$injectObjectContext takes realm,
 * row and column info from that context.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import id.go.briratra.customer.model.Kontainer;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class KontainerRealmProxy extends Kontainer
    implements RealmObjectProxy, KontainerRealmProxyInterface {

    /**
     * Caches the column index of each of the 24 fields so accessors do not look columns up by name
     * on every call. The first constructor builds it against a real table and the second
     * duplicates it. Both copy paths must list the same fields: a field left out of
     * copy(ColumnInfo, ColumnInfo) would stay at 0 in a copied instance, so its accessors would
     * read and write column 0.
     */
    static final class KontainerColumnInfo extends ColumnInfo {
        /**
         * Each field below holds the index that addColumnDetails found for the column of the same
         * name. The values come from the table's actual layout, so they need not follow this
         * declaration order.
         */
        long idKontainerIndex;
        long idHeaderIndex;
        long kesesuaianDokumenIndex;
        long keteranganIndex;
        long kodeTipeKontainerIndex;
        long kodeUkuranKontainerIndex;
        long latitudeIndex;
        long longitudeIndex;
        long nomorKontainerIndex;
        long nomorPolisiIndex;
        long nomorPolisiGateMandiriIndex;
        long nomorSegelIndex;
        long nomorSegelGateMandiriIndex;
        long seriKontainerIndex;
        long urlImageIndex;
        long nipGateInIndex;
        long waktuGateInIndex;
        long nipGateOutIndex;
        long waktuGateOutIndex;
        long nipNotifTpbIndex;
        long waktuNotifTpbIndex;
        long waktuRekamGateMandiriIndex;
        long namaTipeKontainerIndex;
        long namaUkuranKontainerIndex;

        /**
         * Looks up each expected column by name and STRING type in the given table. The 24 passed
         * to the base matches the 24 addColumnDetails calls below and the 24 names in FIELD_NAMES.
         */
        KontainerColumnInfo(SharedRealm realm, Table table) {
            super(24);
            // The order of these calls does not decide column positions; each stored index is
            // whatever the table reports for that name.
            this.idKontainerIndex = addColumnDetails(table, "idKontainer", RealmFieldType.STRING);
            this.idHeaderIndex = addColumnDetails(table, "idHeader", RealmFieldType.STRING);
            this.kesesuaianDokumenIndex = addColumnDetails(table, "kesesuaianDokumen", RealmFieldType.STRING);
            this.keteranganIndex = addColumnDetails(table, "keterangan", RealmFieldType.STRING);
            this.kodeTipeKontainerIndex = addColumnDetails(table, "kodeTipeKontainer", RealmFieldType.STRING);
            this.kodeUkuranKontainerIndex = addColumnDetails(table, "kodeUkuranKontainer", RealmFieldType.STRING);
            this.latitudeIndex = addColumnDetails(table, "latitude", RealmFieldType.STRING);
            this.longitudeIndex = addColumnDetails(table, "longitude", RealmFieldType.STRING);
            this.nomorKontainerIndex = addColumnDetails(table, "nomorKontainer", RealmFieldType.STRING);
            this.nomorPolisiIndex = addColumnDetails(table, "nomorPolisi", RealmFieldType.STRING);
            this.nomorPolisiGateMandiriIndex = addColumnDetails(table, "nomorPolisiGateMandiri", RealmFieldType.STRING);
            this.nomorSegelIndex = addColumnDetails(table, "nomorSegel", RealmFieldType.STRING);
            this.nomorSegelGateMandiriIndex = addColumnDetails(table, "nomorSegelGateMandiri", RealmFieldType.STRING);
            this.seriKontainerIndex = addColumnDetails(table, "seriKontainer", RealmFieldType.STRING);
            this.urlImageIndex = addColumnDetails(table, "urlImage", RealmFieldType.STRING);
            this.nipGateInIndex = addColumnDetails(table, "nipGateIn", RealmFieldType.STRING);
            this.waktuGateInIndex = addColumnDetails(table, "waktuGateIn", RealmFieldType.STRING);
            this.nipGateOutIndex = addColumnDetails(table, "nipGateOut", RealmFieldType.STRING);
            this.waktuGateOutIndex = addColumnDetails(table, "waktuGateOut", RealmFieldType.STRING);
            this.nipNotifTpbIndex = addColumnDetails(table, "nipNotifTpb", RealmFieldType.STRING);
            this.waktuNotifTpbIndex = addColumnDetails(table, "waktuNotifTpb", RealmFieldType.STRING);
            this.waktuRekamGateMandiriIndex = addColumnDetails(table, "waktuRekamGateMandiri", RealmFieldType.STRING);
            this.namaTipeKontainerIndex = addColumnDetails(table, "namaTipeKontainer", RealmFieldType.STRING);
            this.namaUkuranKontainerIndex = addColumnDetails(table, "namaUkuranKontainer", RealmFieldType.STRING);
        }

        /**
         * Copy constructor reached through copy(boolean). The base receives the source and the
         * mutable flag, and copy(src, this) then fills all 24 index fields, so the new instance
         * addresses the same columns as src.
         */
        KontainerColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new KontainerColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final KontainerColumnInfo src = (KontainerColumnInfo) rawSrc;
            final KontainerColumnInfo dst = (KontainerColumnInfo) rawDst;
            dst.idKontainerIndex = src.idKontainerIndex;
            dst.idHeaderIndex = src.idHeaderIndex;
            dst.kesesuaianDokumenIndex = src.kesesuaianDokumenIndex;
            dst.keteranganIndex = src.keteranganIndex;
            dst.kodeTipeKontainerIndex = src.kodeTipeKontainerIndex;
            dst.kodeUkuranKontainerIndex = src.kodeUkuranKontainerIndex;
            dst.latitudeIndex = src.latitudeIndex;
            dst.longitudeIndex = src.longitudeIndex;
            dst.nomorKontainerIndex = src.nomorKontainerIndex;
            dst.nomorPolisiIndex = src.nomorPolisiIndex;
            dst.nomorPolisiGateMandiriIndex = src.nomorPolisiGateMandiriIndex;
            dst.nomorSegelIndex = src.nomorSegelIndex;
            dst.nomorSegelGateMandiriIndex = src.nomorSegelGateMandiriIndex;
            dst.seriKontainerIndex = src.seriKontainerIndex;
            dst.urlImageIndex = src.urlImageIndex;
            dst.nipGateInIndex = src.nipGateInIndex;
            dst.waktuGateInIndex = src.waktuGateInIndex;
            dst.nipGateOutIndex = src.nipGateOutIndex;
            dst.waktuGateOutIndex = src.waktuGateOutIndex;
            dst.nipNotifTpbIndex = src.nipNotifTpbIndex;
            dst.waktuNotifTpbIndex = src.waktuNotifTpbIndex;
            dst.waktuRekamGateMandiriIndex = src.waktuRekamGateMandiriIndex;
            dst.namaTipeKontainerIndex = src.namaTipeKontainerIndex;
            dst.namaUkuranKontainerIndex = src.namaUkuranKontainerIndex;
        }
    }

    /**
     * Column indexes for this proxy's table. Only realm$injectObjectContext sets this field,
     * taking it from the object context, so it is null until injection has run.
     */
    private KontainerColumnInfo columnInfo;
    /**
     * Holds the Realm, row, default-value flag and excluded fields for this proxy. It is null
     * until realm$injectObjectContext runs, and each realmGet$ and realmSet$ method dereferences
     * it.
     */
    private ProxyState<Kontainer> proxyState;
    /**
     * Names of the 24 persisted fields in declaration order, as getFieldNames returns them. The
     * list is wrapped unmodifiable because one instance is shared by all callers.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("idKontainer");
        fieldNames.add("idHeader");
        fieldNames.add("kesesuaianDokumen");
        fieldNames.add("keterangan");
        fieldNames.add("kodeTipeKontainer");
        fieldNames.add("kodeUkuranKontainer");
        fieldNames.add("latitude");
        fieldNames.add("longitude");
        fieldNames.add("nomorKontainer");
        fieldNames.add("nomorPolisi");
        fieldNames.add("nomorPolisiGateMandiri");
        fieldNames.add("nomorSegel");
        fieldNames.add("nomorSegelGateMandiri");
        fieldNames.add("seriKontainer");
        fieldNames.add("urlImage");
        fieldNames.add("nipGateIn");
        fieldNames.add("waktuGateIn");
        fieldNames.add("nipGateOut");
        fieldNames.add("waktuGateOut");
        fieldNames.add("nipNotifTpb");
        fieldNames.add("waktuNotifTpb");
        fieldNames.add("waktuRekamGateMandiri");
        fieldNames.add("namaTipeKontainer");
        fieldNames.add("namaUkuranKontainer");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have set it by
     * this point. setConstructionFinished ends the phase in which setters treat writes as default
     * values (see realmSet$idHeader); calls after this line take the normal write path.
     */
    KontainerRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm, row, column info and flags that the caller placed in
     * BaseRealm.objectContext. The early return makes repeat calls harmless: once proxyState
     * exists, a second call leaves both proxyState and columnInfo as they were, even if the
     * context now describes another row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast expects the context to carry a KontainerColumnInfo; a context prepared for a
        // different model class fails here with ClassCastException.
        this.columnInfo = (KontainerColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Kontainer>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether setters called before construction finishes actually
        // write their value; see the under-construction branch in realmSet$idHeader.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key from the row on every call instead of caching it. checkIfValid runs
     * first, so an unusable Realm instance is reported before the native row is touched.
     */
    @SuppressWarnings("cast")
    public String realmGet$idKontainer() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idKontainerIndex);
    }

    /**
     * The primary key of a managed object cannot change. After construction this setter throws
     * RealmException once the validity check has passed. During construction it returns without
     * writing, because the key was supplied when the row was created, and a value assigned by the
     * model class must not replace it.
     */
    public void realmSet$idKontainer(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // The validity check runs before the throw, so on an unusable Realm the caller sees that
        // error rather than the primary-key message.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'idKontainer' cannot be changed after object was created.");
    }

    /**
     * Reads idHeader through idHeaderIndex. The same getter shape repeats for each field below and
     * differs only in the column index used; a null cell comes back as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$idHeader() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idHeaderIndex);
    }

    /**
     * Writes idHeader in one of two modes. While proxyState reports construction in progress, the
     * value counts as a default: it is dropped unless acceptDefaultValue is set, and otherwise
     * written through the Table with the trailing true flag marking it as a default. After
     * construction it is an ordinary write on the row, made after the Realm validity check.
     * Example: copy creates rows with acceptDefaultValue false, so any idHeader assigned during
     * construction is discarded, and copy then sets the real value.
     */
    public void realmSet$idHeader(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The Table form takes an explicit row index plus the trailing default flag; the Row
            // setters used after construction take only column and value.
            final Row row = proxyState.getRow$realm();
            // A null value is stored as a null cell; validateTable requires every column of this
            // table to be nullable, so setNull is allowed here.
            if (value == null) {
                row.getTable().setNull(columnInfo.idHeaderIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.idHeaderIndex, row.getIndex(), value, true);
            return;
        }
        // Only writes made after construction are validated here; the construction branch above
        // returns before this check.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idHeaderIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.idHeaderIndex, value);
    }

    /**
     * Reads kesesuaianDokumen. The result is only correct while columnInfo matches this Realm's
     * table, which is why the indexes come from the layout validateTable checked.
     */
    @SuppressWarnings("cast")
    public String realmGet$kesesuaianDokumen() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.kesesuaianDokumenIndex);
    }

    /**
     * Same two-mode write as realmSet$idHeader for kesesuaianDokumen. During construction a null
     * is stored as a default null rather than skipped, provided acceptDefaultValue is set.
     */
    public void realmSet$kesesuaianDokumen(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.kesesuaianDokumenIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.kesesuaianDokumenIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.kesesuaianDokumenIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.kesesuaianDokumenIndex, value);
    }

    /**
     * Returns the stored keterangan text or null. No trimming or conversion happens between the
     * row and the caller.
     */
    @SuppressWarnings("cast")
    public String realmGet$keterangan() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.keteranganIndex);
    }

    /**
     * Writes keterangan. An empty string is stored as given and stays distinct from null, because
     * only a null value takes the setNull branch.
     */
    public void realmSet$keterangan(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.keteranganIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.keteranganIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.keteranganIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.keteranganIndex, value);
    }

    /**
     * Reads kodeTipeKontainer from its own column. namaTipeKontainer is a separate column that
     * this getter never consults.
     */
    @SuppressWarnings("cast")
    public String realmGet$kodeTipeKontainer() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.kodeTipeKontainerIndex);
    }

    /**
     * Writes kodeTipeKontainer only. namaTipeKontainer is stored independently and is not updated
     * along with it.
     */
    public void realmSet$kodeTipeKontainer(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.kodeTipeKontainerIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.kodeTipeKontainerIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.kodeTipeKontainerIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.kodeTipeKontainerIndex, value);
    }

    /**
     * Reads kodeUkuranKontainer through its cached column index and returns null for a null cell.
     */
    @SuppressWarnings("cast")
    public String realmGet$kodeUkuranKontainer() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.kodeUkuranKontainerIndex);
    }

    /**
     * Writes kodeUkuranKontainer. copy, update and both JSON loaders all reach this column through
     * this method, so any change to its rules affects all of them.
     */
    public void realmSet$kodeUkuranKontainer(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.kodeUkuranKontainerIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.kodeUkuranKontainerIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.kodeUkuranKontainerIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.kodeUkuranKontainerIndex, value);
    }

    /**
     * latitude is a STRING column, so the value comes back exactly as the text that was stored;
     * turning it into a number is left to callers.
     */
    @SuppressWarnings("cast")
    public String realmGet$latitude() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.latitudeIndex);
    }

    /**
     * Stores latitude as text, with no check of format or numeric range.
     */
    public void realmSet$latitude(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.latitudeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.latitudeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.latitudeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.latitudeIndex, value);
    }

    /**
     * Reads longitude independently of latitude, so a row can hold one coordinate and null for the
     * other.
     */
    @SuppressWarnings("cast")
    public String realmGet$longitude() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.longitudeIndex);
    }

    /**
     * Writes longitude as text and leaves latitude untouched.
     */
    public void realmSet$longitude(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.longitudeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.longitudeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.longitudeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.longitudeIndex, value);
    }

    /**
     * Reads nomorKontainer. Unlike idKontainer it is an ordinary column, so its value can differ
     * between reads of the same object.
     */
    @SuppressWarnings("cast")
    public String realmGet$nomorKontainer() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nomorKontainerIndex);
    }

    /**
     * nomorKontainer is not the primary key, so after construction this setter writes freely,
     * unlike realmSet$idKontainer.
     */
    public void realmSet$nomorKontainer(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nomorKontainerIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.nomorKontainerIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nomorKontainerIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nomorKontainerIndex, value);
    }

    /**
     * Reads nomorPolisi through nomorPolisiIndex.
     */
    @SuppressWarnings("cast")
    public String realmGet$nomorPolisi() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nomorPolisiIndex);
    }

    /**
     * Writes nomorPolisi. nomorPolisiGateMandiri is a separate column and this setter does not
     * copy into it.
     */
    public void realmSet$nomorPolisi(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nomorPolisiIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.nomorPolisiIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nomorPolisiIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nomorPolisiIndex, value);
    }

    /**
     * Reads nomorPolisiGateMandiri from its own column, independent of nomorPolisi.
     */
    @SuppressWarnings("cast")
    public String realmGet$nomorPolisiGateMandiri() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nomorPolisiGateMandiriIndex);
    }

    /**
     * Writes nomorPolisiGateMandiri alone; neither this setter nor realmSet$nomorPolisi keeps the
     * two columns in step.
     */
    public void realmSet$nomorPolisiGateMandiri(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nomorPolisiGateMandiriIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.nomorPolisiGateMandiriIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nomorPolisiGateMandiriIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nomorPolisiGateMandiriIndex, value);
    }

    /**
     * Reads nomorSegel through nomorSegelIndex.
     */
    @SuppressWarnings("cast")
    public String realmGet$nomorSegel() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nomorSegelIndex);
    }

    /**
     * Writes nomorSegel. nomorSegelGateMandiri is stored separately and is unaffected.
     */
    public void realmSet$nomorSegel(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nomorSegelIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.nomorSegelIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nomorSegelIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nomorSegelIndex, value);
    }

    /**
     * Reads nomorSegelGateMandiri from its own column.
     */
    @SuppressWarnings("cast")
    public String realmGet$nomorSegelGateMandiri() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nomorSegelGateMandiriIndex);
    }

    /**
     * Writes nomorSegelGateMandiri using the same default-versus-ordinary rules as the other
     * setters.
     */
    public void realmSet$nomorSegelGateMandiri(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nomorSegelGateMandiriIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.nomorSegelGateMandiriIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nomorSegelGateMandiriIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nomorSegelGateMandiriIndex, value);
    }

    /**
     * Reads seriKontainer as stored text.
     */
    @SuppressWarnings("cast")
    public String realmGet$seriKontainer() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.seriKontainerIndex);
    }

    /**
     * Writes seriKontainer; no format is enforced beyond the column being a nullable string.
     */
    public void realmSet$seriKontainer(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.seriKontainerIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.seriKontainerIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.seriKontainerIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.seriKontainerIndex, value);
    }

    /**
     * Reads urlImage as plain text.
     */
    @SuppressWarnings("cast")
    public String realmGet$urlImage() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.urlImageIndex);
    }

    /**
     * Stores urlImage as given; nothing here checks that it is a well-formed address.
     */
    public void realmSet$urlImage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.urlImageIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.urlImageIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.urlImageIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.urlImageIndex, value);
    }

    /**
     * Reads nipGateIn through nipGateInIndex.
     */
    @SuppressWarnings("cast")
    public String realmGet$nipGateIn() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nipGateInIndex);
    }

    /**
     * Writes nipGateIn. waktuGateIn is a separate column and is not set with it.
     */
    public void realmSet$nipGateIn(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nipGateInIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.nipGateInIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nipGateInIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nipGateInIndex, value);
    }

    /**
     * waktuGateIn is a STRING column, so any time format is the writer's choice and no date
     * parsing happens on read.
     */
    @SuppressWarnings("cast")
    public String realmGet$waktuGateIn() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.waktuGateInIndex);
    }

    /**
     * Stores waktuGateIn as text, unparsed.
     */
    public void realmSet$waktuGateIn(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.waktuGateInIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.waktuGateInIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.waktuGateInIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.waktuGateInIndex, value);
    }

    /**
     * Reads nipGateOut from its own column.
     */
    @SuppressWarnings("cast")
    public String realmGet$nipGateOut() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nipGateOutIndex);
    }

    /**
     * Writes nipGateOut independently of waktuGateOut.
     */
    public void realmSet$nipGateOut(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nipGateOutIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.nipGateOutIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nipGateOutIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nipGateOutIndex, value);
    }

    /**
     * Reads waktuGateOut as stored text.
     */
    @SuppressWarnings("cast")
    public String realmGet$waktuGateOut() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.waktuGateOutIndex);
    }

    /**
     * Stores waktuGateOut as text; nothing orders it against waktuGateIn.
     */
    public void realmSet$waktuGateOut(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.waktuGateOutIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.waktuGateOutIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.waktuGateOutIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.waktuGateOutIndex, value);
    }

    /**
     * Reads nipNotifTpb through nipNotifTpbIndex.
     */
    @SuppressWarnings("cast")
    public String realmGet$nipNotifTpb() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nipNotifTpbIndex);
    }

    /**
     * Writes nipNotifTpb independently of waktuNotifTpb.
     */
    public void realmSet$nipNotifTpb(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nipNotifTpbIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.nipNotifTpbIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nipNotifTpbIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nipNotifTpbIndex, value);
    }

    /**
     * Reads waktuNotifTpb as stored text.
     */
    @SuppressWarnings("cast")
    public String realmGet$waktuNotifTpb() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.waktuNotifTpbIndex);
    }

    /**
     * Stores waktuNotifTpb as text, with no date handling.
     */
    public void realmSet$waktuNotifTpb(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.waktuNotifTpbIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.waktuNotifTpbIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.waktuNotifTpbIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.waktuNotifTpbIndex, value);
    }

    /**
     * Reads waktuRekamGateMandiri from its own column.
     */
    @SuppressWarnings("cast")
    public String realmGet$waktuRekamGateMandiri() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.waktuRekamGateMandiriIndex);
    }

    /**
     * Writes waktuRekamGateMandiri as text.
     */
    public void realmSet$waktuRekamGateMandiri(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.waktuRekamGateMandiriIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.waktuRekamGateMandiriIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.waktuRekamGateMandiriIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.waktuRekamGateMandiriIndex, value);
    }

    /**
     * Reads namaTipeKontainer, independent of kodeTipeKontainer.
     */
    @SuppressWarnings("cast")
    public String realmGet$namaTipeKontainer() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.namaTipeKontainerIndex);
    }

    /**
     * Writes namaTipeKontainer; kodeTipeKontainer is not derived from it or changed by it.
     */
    public void realmSet$namaTipeKontainer(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.namaTipeKontainerIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.namaTipeKontainerIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.namaTipeKontainerIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.namaTipeKontainerIndex, value);
    }

    /**
     * Reads namaUkuranKontainer, the last of the 24 columns in FIELD_NAMES order.
     */
    @SuppressWarnings("cast")
    public String realmGet$namaUkuranKontainer() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.namaUkuranKontainerIndex);
    }

    /**
     * Writes namaUkuranKontainer; kodeUkuranKontainer is left unchanged.
     */
    public void realmSet$namaUkuranKontainer(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.namaUkuranKontainerIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.namaUkuranKontainerIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.namaUkuranKontainerIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.namaUkuranKontainerIndex, value);
    }

    /**
     * Returns the Kontainer entry of realmSchema, creating it with all 24 string fields when the
     * schema lacks one. An existing entry is returned as it is, without adding fields or comparing
     * them to the list below.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("Kontainer")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("Kontainer");
            // The three booleans mark idKontainer as primary key and indexed but not required.
            // That matches what validateTable checks: a primary key on this column, a search
            // index, and nullability. Every other field gets false for all three flags, so each is
            // a plain nullable string.
            realmObjectSchema.add("idKontainer", RealmFieldType.STRING, true, true, false);
            realmObjectSchema.add("idHeader", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("kesesuaianDokumen", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("keterangan", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("kodeTipeKontainer", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("kodeUkuranKontainer", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("latitude", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("longitude", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("nomorKontainer", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("nomorPolisi", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("nomorPolisiGateMandiri", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("nomorSegel", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("nomorSegelGateMandiri", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("seriKontainer", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("urlImage", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("nipGateIn", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("waktuGateIn", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("nipGateOut", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("waktuGateOut", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("nipNotifTpb", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("waktuNotifTpb", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("waktuRekamGateMandiri", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("namaTipeKontainer", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("namaUkuranKontainer", RealmFieldType.STRING, false, false, false);
            return realmObjectSchema;
        }
        return realmSchema.get("Kontainer");
    }

    /**
     * Checks that the stored class_Kontainer table fits this model and returns its column indexes;
     * any mismatch throws RealmMigrationNeededException carrying the Realm path. The checks run in
     * this order: table exists, column count, primary key, then for each field its presence,
     * STRING type and nullability. The first failing check throws, so a file with several problems
     * reports only one of them.
     */
    public static KontainerColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_Kontainer")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'Kontainer' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_Kontainer");
        final long columnCount = table.getColumnCount();
        // Example: a table with 23 columns throws; with 26 columns it throws when
        // allowExtraColumns is false, and when it is true it logs a debug line and continues,
        // checking the 24 expected columns by name.
        if (columnCount != 24) {
            if (columnCount < 24) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 24 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 24 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 24 but was " + columnCount);
            }
        }
        // Maps every column name to its type, so the per-field checks below can test presence and
        // type by name regardless of column order; with extra columns allowed, the map also holds
        // names this class never looks up.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the field checks so that the nullability tests below can use its indexes;
        // the presence and type tests use the map instead.
        final KontainerColumnInfo columnInfo = new KontainerColumnInfo(sharedRealm, table);

        // A table with no primary key needs migration. A primary key on some other column also
        // needs it, and that message names the column that currently holds the key.
        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'idKontainer' in existing Realm file. @PrimaryKey was added.");
        } else {
            if (table.getPrimaryKey() != columnInfo.idKontainerIndex) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field idKontainer");
            }
        }

        // Per-field check, repeated below for each of the other 23 fields: the name must be
        // present, its type must be STRING, and the column must be nullable. idKontainer
        // additionally needs a search index.
        if (!columnTypes.containsKey("idKontainer")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'idKontainer' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("idKontainer") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'idKontainer' in existing Realm file.");
        }
        // The primary-key column must accept null, consistent with createRealmObjectSchema leaving
        // it not required and with the findFirstNull lookups that the copy, JSON and insert paths
        // use for a null key.
        if (!table.isColumnNullable(columnInfo.idKontainerIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'idKontainer' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // The search index is checked through getColumnIndex by name, after the presence and type
        // checks above have passed.
        if (!table.hasSearchIndex(table.getColumnIndex("idKontainer"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'idKontainer' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("idHeader")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'idHeader' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("idHeader") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'idHeader' in existing Realm file.");
        }
        // Nullability check for idHeader. The same three-step block follows for each remaining
        // field and throws as soon as one step fails.
        if (!table.isColumnNullable(columnInfo.idHeaderIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'idHeader' is required. Either set @Required to field 'idHeader' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("kesesuaianDokumen")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'kesesuaianDokumen' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("kesesuaianDokumen") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'kesesuaianDokumen' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.kesesuaianDokumenIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'kesesuaianDokumen' is required. Either set @Required to field 'kesesuaianDokumen' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("keterangan")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'keterangan' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("keterangan") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'keterangan' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.keteranganIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'keterangan' is required. Either set @Required to field 'keterangan' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("kodeTipeKontainer")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'kodeTipeKontainer' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("kodeTipeKontainer") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'kodeTipeKontainer' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.kodeTipeKontainerIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'kodeTipeKontainer' is required. Either set @Required to field 'kodeTipeKontainer' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("kodeUkuranKontainer")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'kodeUkuranKontainer' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("kodeUkuranKontainer") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'kodeUkuranKontainer' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.kodeUkuranKontainerIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'kodeUkuranKontainer' is required. Either set @Required to field 'kodeUkuranKontainer' or migrate using RealmObjectSchema.setNullable().");
        }
        // latitude is checked as STRING like the rest, so a file that holds it in a numeric column
        // fails at the type check below.
        if (!columnTypes.containsKey("latitude")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'latitude' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("latitude") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'latitude' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.latitudeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'latitude' is required. Either set @Required to field 'latitude' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("longitude")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'longitude' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("longitude") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'longitude' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.longitudeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'longitude' is required. Either set @Required to field 'longitude' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("nomorKontainer")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'nomorKontainer' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("nomorKontainer") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'nomorKontainer' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.nomorKontainerIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'nomorKontainer' is required. Either set @Required to field 'nomorKontainer' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("nomorPolisi")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'nomorPolisi' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("nomorPolisi") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'nomorPolisi' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.nomorPolisiIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'nomorPolisi' is required. Either set @Required to field 'nomorPolisi' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("nomorPolisiGateMandiri")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'nomorPolisiGateMandiri' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("nomorPolisiGateMandiri") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'nomorPolisiGateMandiri' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.nomorPolisiGateMandiriIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'nomorPolisiGateMandiri' is required. Either set @Required to field 'nomorPolisiGateMandiri' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("nomorSegel")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'nomorSegel' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("nomorSegel") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'nomorSegel' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.nomorSegelIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'nomorSegel' is required. Either set @Required to field 'nomorSegel' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("nomorSegelGateMandiri")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'nomorSegelGateMandiri' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("nomorSegelGateMandiri") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'nomorSegelGateMandiri' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.nomorSegelGateMandiriIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'nomorSegelGateMandiri' is required. Either set @Required to field 'nomorSegelGateMandiri' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("seriKontainer")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'seriKontainer' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("seriKontainer") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'seriKontainer' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.seriKontainerIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'seriKontainer' is required. Either set @Required to field 'seriKontainer' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("urlImage")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'urlImage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("urlImage") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'urlImage' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.urlImageIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'urlImage' is required. Either set @Required to field 'urlImage' or migrate using RealmObjectSchema.setNullable().");
        }
        // The gate-related columns from here on follow the identical presence, type and
        // nullability sequence.
        if (!columnTypes.containsKey("nipGateIn")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'nipGateIn' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("nipGateIn") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'nipGateIn' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.nipGateInIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'nipGateIn' is required. Either set @Required to field 'nipGateIn' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("waktuGateIn")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'waktuGateIn' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("waktuGateIn") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'waktuGateIn' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.waktuGateInIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'waktuGateIn' is required. Either set @Required to field 'waktuGateIn' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("nipGateOut")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'nipGateOut' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("nipGateOut") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'nipGateOut' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.nipGateOutIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'nipGateOut' is required. Either set @Required to field 'nipGateOut' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("waktuGateOut")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'waktuGateOut' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("waktuGateOut") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'waktuGateOut' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.waktuGateOutIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'waktuGateOut' is required. Either set @Required to field 'waktuGateOut' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("nipNotifTpb")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'nipNotifTpb' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("nipNotifTpb") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'nipNotifTpb' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.nipNotifTpbIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'nipNotifTpb' is required. Either set @Required to field 'nipNotifTpb' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("waktuNotifTpb")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'waktuNotifTpb' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("waktuNotifTpb") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'waktuNotifTpb' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.waktuNotifTpbIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'waktuNotifTpb' is required. Either set @Required to field 'waktuNotifTpb' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("waktuRekamGateMandiri")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'waktuRekamGateMandiri' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("waktuRekamGateMandiri") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'waktuRekamGateMandiri' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.waktuRekamGateMandiriIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'waktuRekamGateMandiri' is required. Either set @Required to field 'waktuRekamGateMandiri' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("namaTipeKontainer")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'namaTipeKontainer' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("namaTipeKontainer") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'namaTipeKontainer' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.namaTipeKontainerIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'namaTipeKontainer' is required. Either set @Required to field 'namaTipeKontainer' or migrate using RealmObjectSchema.setNullable().");
        }
        // Last field check. Reaching the return means all 24 expected columns exist as nullable
        // strings and idKontainer is the indexed primary key.
        if (!columnTypes.containsKey("namaUkuranKontainer")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'namaUkuranKontainer' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("namaUkuranKontainer") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'namaUkuranKontainer' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.namaUkuranKontainerIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'namaUkuranKontainer' is required. Either set @Required to field 'namaUkuranKontainer' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list built in the static block, the same instance on every
     * call.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Internal table name for Kontainer; validateTable looks for the same literal.
     */
    public static String getTableName() {
        return "class_Kontainer";
    }

    /**
     * Creates a managed Kontainer from a JSONObject, or reuses the row with the same key when
     * update is true, then copies each field whose key is present in json. An absent key leaves
     * the column as it was on an existing row, or as construction left it on a new row. A key
     * present with JSON null sets the column to null.
     */
    @SuppressWarnings("cast")
    public static Kontainer createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Empty, so no field is held back when a new object is created below.
        final List<String> excludeFields = Collections.emptyList();
        KontainerRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(Kontainer.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // json.isNull is true both for an explicit null and for a missing key, so with update
            // true a JSON object without idKontainer looks up the row whose key is null. Example:
            // with {"idHeader":"A"} and update true, the null-key row is updated if one exists; if
            // none exists, the missing-key check below throws.
            if (json.isNull("idKontainer")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("idKontainer"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is set to the found row so the proxy constructed next binds to it.
                // acceptDefaultValue false keeps construction-time writes off the existing row.
                // clear runs in finally so a failed construction does not leave this context
                // behind for the next object.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(Kontainer.class), false, Collections.<String> emptyList());
                    obj = new io.realm.KontainerRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Reached when update is false or no row matched. Unlike the lookup above, json.has
            // tells a missing key, which is rejected, apart from an explicit null key, which is
            // accepted as a null primary key.
            if (!json.has("idKontainer")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'idKontainer'.");
            }
            if (json.isNull("idKontainer")) {
                // The true argument lets values assigned during construction be stored as defaults
                // in the new row; fields present in json overwrite them below.
                obj = (io.realm.KontainerRealmProxy) realm.createObjectInternal(Kontainer.class, null, true, excludeFields);
            } else {
                obj = (io.realm.KontainerRealmProxy) realm.createObjectInternal(Kontainer.class, json.getString("idKontainer"), true, excludeFields);
            }
        }
        // obj is past construction here, so each setter call below is an ordinary validated write.
        // idKontainer has no block of its own because the key was fixed when the row was found or
        // created.
        if (json.has("idHeader")) {
            if (json.isNull("idHeader")) {
                ((KontainerRealmProxyInterface) obj).realmSet$idHeader(null);
            } else {
                ((KontainerRealmProxyInterface) obj).realmSet$idHeader((String) json.getString("idHeader"));
            }
        }
        if (json.has("kesesuaianDokumen")) {
            if (json.isNull("kesesuaianDokumen")) {
                ((KontainerRealmProxyInterface) obj).realmSet$kesesuaianDokumen(null);
            } else {
                ((KontainerRealmProxyInterface) obj).realmSet$kesesuaianDokumen((String) json.getString("kesesuaianDokumen"));
            }
        }
        if (json.has("keterangan")) {
            if (json.isNull("keterangan")) {
                ((KontainerRealmProxyInterface) obj).realmSet$keterangan(null);
            } else {
                ((KontainerRealmProxyInterface) obj).realmSet$keterangan((String) json.getString("keterangan"));
            }
        }
        if (json.has("kodeTipeKontainer")) {
            if (json.isNull("kodeTipeKontainer")) {
                ((KontainerRealmProxyInterface) obj).realmSet$kodeTipeKontainer(null);
            } else {
                ((KontainerRealmProxyInterface) obj).realmSet$kodeTipeKontainer((String) json.getString("kodeTipeKontainer"));
            }
        }
        if (json.has("kodeUkuranKontainer")) {
            if (json.isNull("kodeUkuranKontainer")) {
                ((KontainerRealmProxyInterface) obj).realmSet$kodeUkuranKontainer(null);
            } else {
                ((KontainerRealmProxyInterface) obj).realmSet$kodeUkuranKontainer((String) json.getString("kodeUkuranKontainer"));
            }
        }
        if (json.has("latitude")) {
            if (json.isNull("latitude")) {
                ((KontainerRealmProxyInterface) obj).realmSet$latitude(null);
            } else {
                ((KontainerRealmProxyInterface) obj).realmSet$latitude((String) json.getString("latitude"));
            }
        }
        if (json.has("longitude")) {
            if (json.isNull("longitude")) {
                ((KontainerRealmProxyInterface) obj).realmSet$longitude(null);
            } else {
                ((KontainerRealmProxyInterface) obj).realmSet$longitude((String) json.getString("longitude"));
            }
        }
        // Same rule as every block in this method: an absent key skips the field, null writes
        // null, and any other value is read with getString.
        if (json.has("nomorKontainer")) {
            if (json.isNull("nomorKontainer")) {
                ((KontainerRealmProxyInterface) obj).realmSet$nomorKontainer(null);
            } else {
                ((KontainerRealmProxyInterface) obj).realmSet$nomorKontainer((String) json.getString("nomorKontainer"));
            }
        }
        if (json.has("nomorPolisi")) {
            if (json.isNull("nomorPolisi")) {
                ((KontainerRealmProxyInterface) obj).realmSet$nomorPolisi(null);
            } else {
                ((KontainerRealmProxyInterface) obj).realmSet$nomorPolisi((String) json.getString("nomorPolisi"));
            }
        }
        if (json.has("nomorPolisiGateMandiri")) {
            if (json.isNull("nomorPolisiGateMandiri")) {
                ((KontainerRealmProxyInterface) obj).realmSet$nomorPolisiGateMandiri(null);
            } else {
                ((KontainerRealmProxyInterface) obj).realmSet$nomorPolisiGateMandiri((String) json.getString("nomorPolisiGateMandiri"));
            }
        }
        if (json.has("nomorSegel")) {
            if (json.isNull("nomorSegel")) {
                ((KontainerRealmProxyInterface) obj).realmSet$nomorSegel(null);
            } else {
                ((KontainerRealmProxyInterface) obj).realmSet$nomorSegel((String) json.getString("nomorSegel"));
            }
        }
        if (json.has("nomorSegelGateMandiri")) {
            if (json.isNull("nomorSegelGateMandiri")) {
                ((KontainerRealmProxyInterface) obj).realmSet$nomorSegelGateMandiri(null);
            } else {
                ((KontainerRealmProxyInterface) obj).realmSet$nomorSegelGateMandiri((String) json.getString("nomorSegelGateMandiri"));
            }
        }
        if (json.has("seriKontainer")) {
            if (json.isNull("seriKontainer")) {
                ((KontainerRealmProxyInterface) obj).realmSet$seriKontainer(null);
            } else {
                ((KontainerRealmProxyInterface) obj).realmSet$seriKontainer((String) json.getString("seriKontainer"));
            }
        }
        if (json.has("urlImage")) {
            if (json.isNull("urlImage")) {
                ((KontainerRealmProxyInterface) obj).realmSet$urlImage(null);
            } else {
                ((KontainerRealmProxyInterface) obj).realmSet$urlImage((String) json.getString("urlImage"));
            }
        }
        if (json.has("nipGateIn")) {
            if (json.isNull("nipGateIn")) {
                ((KontainerRealmProxyInterface) obj).realmSet$nipGateIn(null);
            } else {
                ((KontainerRealmProxyInterface) obj).realmSet$nipGateIn((String) json.getString("nipGateIn"));
            }
        }
        if (json.has("waktuGateIn")) {
            if (json.isNull("waktuGateIn")) {
                ((KontainerRealmProxyInterface) obj).realmSet$waktuGateIn(null);
            } else {
                ((KontainerRealmProxyInterface) obj).realmSet$waktuGateIn((String) json.getString("waktuGateIn"));
            }
        }
        if (json.has("nipGateOut")) {
            if (json.isNull("nipGateOut")) {
                ((KontainerRealmProxyInterface) obj).realmSet$nipGateOut(null);
            } else {
                ((KontainerRealmProxyInterface) obj).realmSet$nipGateOut((String) json.getString("nipGateOut"));
            }
        }
        if (json.has("waktuGateOut")) {
            if (json.isNull("waktuGateOut")) {
                ((KontainerRealmProxyInterface) obj).realmSet$waktuGateOut(null);
            } else {
                ((KontainerRealmProxyInterface) obj).realmSet$waktuGateOut((String) json.getString("waktuGateOut"));
            }
        }
        if (json.has("nipNotifTpb")) {
            if (json.isNull("nipNotifTpb")) {
                ((KontainerRealmProxyInterface) obj).realmSet$nipNotifTpb(null);
            } else {
                ((KontainerRealmProxyInterface) obj).realmSet$nipNotifTpb((String) json.getString("nipNotifTpb"));
            }
        }
        if (json.has("waktuNotifTpb")) {
            if (json.isNull("waktuNotifTpb")) {
                ((KontainerRealmProxyInterface) obj).realmSet$waktuNotifTpb(null);
            } else {
                ((KontainerRealmProxyInterface) obj).realmSet$waktuNotifTpb((String) json.getString("waktuNotifTpb"));
            }
        }
        if (json.has("waktuRekamGateMandiri")) {
            if (json.isNull("waktuRekamGateMandiri")) {
                ((KontainerRealmProxyInterface) obj).realmSet$waktuRekamGateMandiri(null);
            } else {
                ((KontainerRealmProxyInterface) obj).realmSet$waktuRekamGateMandiri((String) json.getString("waktuRekamGateMandiri"));
            }
        }
        if (json.has("namaTipeKontainer")) {
            if (json.isNull("namaTipeKontainer")) {
                ((KontainerRealmProxyInterface) obj).realmSet$namaTipeKontainer(null);
            } else {
                ((KontainerRealmProxyInterface) obj).realmSet$namaTipeKontainer((String) json.getString("namaTipeKontainer"));
            }
        }
        // Last field block. After it, every key present in json has been written, and every key
        // absent from it has left its column unchanged.
        if (json.has("namaUkuranKontainer")) {
            if (json.isNull("namaUkuranKontainer")) {
                ((KontainerRealmProxyInterface) obj).realmSet$namaUkuranKontainer(null);
            } else {
                ((KontainerRealmProxyInterface) obj).realmSet$namaUkuranKontainer((String) json.getString("namaUkuranKontainer"));
            }
        }
        // The returned object is managed and bound to the row found or created above.
        return obj;
    }

    /**
     * Reads one JSON object from a streaming reader into an unmanaged Kontainer and then hands it
     * to copyToRealm, so nothing is written until the whole object has been read. Unknown names
     * are skipped. A missing idKontainer name throws after the object has been consumed and before
     * anything reaches the Realm.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static Kontainer createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // obj is a plain Kontainer, not a proxy, so the realmSet$ calls below run Kontainer's own
        // methods rather than the row-writing ones in this class; the primary-key guard in
        // realmSet$idKontainer here does not apply to it.
        Kontainer obj = new Kontainer();
        boolean hasJsonPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("idKontainer")) {
                // A JSON null must be consumed with skipValue before the loop moves on; otherwise
                // the next nextName call would find the null still pending.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((KontainerRealmProxyInterface) obj).realmSet$idKontainer(null);
                } else {
                    ((KontainerRealmProxyInterface) obj).realmSet$idKontainer((String) reader.nextString());
                }
                // Set for a null key too, so {"idKontainer":null} passes the check below and goes
                // on with a null primary key.
                hasJsonPrimaryKey = true;
            } else if (name.equals("idHeader")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((KontainerRealmProxyInterface) obj).realmSet$idHeader(null);
                } else {
                    ((KontainerRealmProxyInterface) obj).realmSet$idHeader((String) reader.nextString());
                }
            } else if (name.equals("kesesuaianDokumen")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((KontainerRealmProxyInterface) obj).realmSet$kesesuaianDokumen(null);
                } else {
                    ((KontainerRealmProxyInterface) obj).realmSet$kesesuaianDokumen((String) reader.nextString());
                }
            } else if (name.equals("keterangan")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((KontainerRealmProxyInterface) obj).realmSet$keterangan(null);
                } else {
                    ((KontainerRealmProxyInterface) obj).realmSet$keterangan((String) reader.nextString());
                }
            } else if (name.equals("kodeTipeKontainer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((KontainerRealmProxyInterface) obj).realmSet$kodeTipeKontainer(null);
                } else {
                    ((KontainerRealmProxyInterface) obj).realmSet$kodeTipeKontainer((String) reader.nextString());
                }
            } else if (name.equals("kodeUkuranKontainer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((KontainerRealmProxyInterface) obj).realmSet$kodeUkuranKontainer(null);
                } else {
                    ((KontainerRealmProxyInterface) obj).realmSet$kodeUkuranKontainer((String) reader.nextString());
                }
            } else if (name.equals("latitude")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((KontainerRealmProxyInterface) obj).realmSet$latitude(null);
                } else {
                    ((KontainerRealmProxyInterface) obj).realmSet$latitude((String) reader.nextString());
                }
            } else if (name.equals("longitude")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((KontainerRealmProxyInterface) obj).realmSet$longitude(null);
                } else {
                    ((KontainerRealmProxyInterface) obj).realmSet$longitude((String) reader.nextString());
                }
            } else if (name.equals("nomorKontainer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((KontainerRealmProxyInterface) obj).realmSet$nomorKontainer(null);
                } else {
                    ((KontainerRealmProxyInterface) obj).realmSet$nomorKontainer((String) reader.nextString());
                }
            } else if (name.equals("nomorPolisi")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((KontainerRealmProxyInterface) obj).realmSet$nomorPolisi(null);
                } else {
                    ((KontainerRealmProxyInterface) obj).realmSet$nomorPolisi((String) reader.nextString());
                }
            } else if (name.equals("nomorPolisiGateMandiri")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((KontainerRealmProxyInterface) obj).realmSet$nomorPolisiGateMandiri(null);
                } else {
                    ((KontainerRealmProxyInterface) obj).realmSet$nomorPolisiGateMandiri((String) reader.nextString());
                }
            } else if (name.equals("nomorSegel")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((KontainerRealmProxyInterface) obj).realmSet$nomorSegel(null);
                } else {
                    ((KontainerRealmProxyInterface) obj).realmSet$nomorSegel((String) reader.nextString());
                }
            } else if (name.equals("nomorSegelGateMandiri")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((KontainerRealmProxyInterface) obj).realmSet$nomorSegelGateMandiri(null);
                } else {
                    ((KontainerRealmProxyInterface) obj).realmSet$nomorSegelGateMandiri((String) reader.nextString());
                }
            } else if (name.equals("seriKontainer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((KontainerRealmProxyInterface) obj).realmSet$seriKontainer(null);
                } else {
                    ((KontainerRealmProxyInterface) obj).realmSet$seriKontainer((String) reader.nextString());
                }
            } else if (name.equals("urlImage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((KontainerRealmProxyInterface) obj).realmSet$urlImage(null);
                } else {
                    ((KontainerRealmProxyInterface) obj).realmSet$urlImage((String) reader.nextString());
                }
            } else if (name.equals("nipGateIn")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((KontainerRealmProxyInterface) obj).realmSet$nipGateIn(null);
                } else {
                    ((KontainerRealmProxyInterface) obj).realmSet$nipGateIn((String) reader.nextString());
                }
            } else if (name.equals("waktuGateIn")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((KontainerRealmProxyInterface) obj).realmSet$waktuGateIn(null);
                } else {
                    ((KontainerRealmProxyInterface) obj).realmSet$waktuGateIn((String) reader.nextString());
                }
            } else if (name.equals("nipGateOut")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((KontainerRealmProxyInterface) obj).realmSet$nipGateOut(null);
                } else {
                    ((KontainerRealmProxyInterface) obj).realmSet$nipGateOut((String) reader.nextString());
                }
            } else if (name.equals("waktuGateOut")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((KontainerRealmProxyInterface) obj).realmSet$waktuGateOut(null);
                } else {
                    ((KontainerRealmProxyInterface) obj).realmSet$waktuGateOut((String) reader.nextString());
                }
            } else if (name.equals("nipNotifTpb")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((KontainerRealmProxyInterface) obj).realmSet$nipNotifTpb(null);
                } else {
                    ((KontainerRealmProxyInterface) obj).realmSet$nipNotifTpb((String) reader.nextString());
                }
            } else if (name.equals("waktuNotifTpb")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((KontainerRealmProxyInterface) obj).realmSet$waktuNotifTpb(null);
                } else {
                    ((KontainerRealmProxyInterface) obj).realmSet$waktuNotifTpb((String) reader.nextString());
                }
            } else if (name.equals("waktuRekamGateMandiri")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((KontainerRealmProxyInterface) obj).realmSet$waktuRekamGateMandiri(null);
                } else {
                    ((KontainerRealmProxyInterface) obj).realmSet$waktuRekamGateMandiri((String) reader.nextString());
                }
            } else if (name.equals("namaTipeKontainer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((KontainerRealmProxyInterface) obj).realmSet$namaTipeKontainer(null);
                } else {
                    ((KontainerRealmProxyInterface) obj).realmSet$namaTipeKontainer((String) reader.nextString());
                }
            } else if (name.equals("namaUkuranKontainer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((KontainerRealmProxyInterface) obj).realmSet$namaUkuranKontainer(null);
                } else {
                    ((KontainerRealmProxyInterface) obj).realmSet$namaUkuranKontainer((String) reader.nextString());
                }
            } else {
                // Values under unknown names are skipped whole, nested objects and arrays
                // included, so the reader stays aligned on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject, so the reader has consumed the whole object even when it is
        // rejected.
        if (!hasJsonPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'idKontainer'.");
        }
        // The managed row is created here, from the unmanaged object filled above.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed Kontainer for object in realm. That is the object itself if it already
     * belongs to this Realm file, the cached result if this operation already handled it, the
     * existing row updated in place when update is true and the key is found, or otherwise a fresh
     * copy. An object managed by a Realm on another thread is rejected first.
     */
    public static Kontainer copyOrUpdate(Realm realm, Kontainer object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // Unmanaged proxies have no Realm in their state and pass both checks; managed ones
            // must share the destination's thread id.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                if (realmObjectProxy.realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
            }
        }
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                // Same file path means the object is already stored here, so it is returned rather
                // than copied onto itself. The thread check above has already run, so an object
                // owned by another thread never gets this far.
                if (realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to their managed counterparts for one copy operation, so a
        // source met twice yields the same managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Kontainer) cachedRealmObject;
        }
        Kontainer realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Kontainer.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            String value = ((KontainerRealmProxyInterface) object).realmGet$idKontainer();
            // A null key is looked up with findFirstNull, matching how a null primary key is
            // stored by the other paths.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // The proxy for the found row is built with acceptDefaultValue false and
                    // cached before update runs, so the row receives the incoming values and no
                    // construction-time defaults.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(Kontainer.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.KontainerRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No row with this key, so copy creates one. Example: with update true, key K1
                // absent from the table ends in copy; K1 present ends in update on that row.
                canUpdate = false;
            }
        }
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed row keyed by newObject's idKontainer and copies the other 23 fields
     * into it through the proxy setters. A cached entry for newObject returns at once without
     * creating a row.
     */
    public static Kontainer copy(Realm realm, Kontainer newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Kontainer) cachedRealmObject;
        }
        // acceptDefaultValue false drops values assigned during construction; every field is then
        // set from newObject below, nulls included.
        Kontainer realmObject = realm.createObjectInternal(Kontainer.class, ((KontainerRealmProxyInterface) newObject).realmGet$idKontainer(), false, Collections.<String>emptyList());
        // Cached before the fields are filled, so any lookup of newObject during the field copies
        // finds this object instead of creating a second row.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((KontainerRealmProxyInterface) realmObject).realmSet$idHeader(((KontainerRealmProxyInterface) newObject).realmGet$idHeader());
        ((KontainerRealmProxyInterface) realmObject).realmSet$kesesuaianDokumen(((KontainerRealmProxyInterface) newObject).realmGet$kesesuaianDokumen());
        ((KontainerRealmProxyInterface) realmObject).realmSet$keterangan(((KontainerRealmProxyInterface) newObject).realmGet$keterangan());
        ((KontainerRealmProxyInterface) realmObject).realmSet$kodeTipeKontainer(((KontainerRealmProxyInterface) newObject).realmGet$kodeTipeKontainer());
        ((KontainerRealmProxyInterface) realmObject).realmSet$kodeUkuranKontainer(((KontainerRealmProxyInterface) newObject).realmGet$kodeUkuranKontainer());
        ((KontainerRealmProxyInterface) realmObject).realmSet$latitude(((KontainerRealmProxyInterface) newObject).realmGet$latitude());
        ((KontainerRealmProxyInterface) realmObject).realmSet$longitude(((KontainerRealmProxyInterface) newObject).realmGet$longitude());
        ((KontainerRealmProxyInterface) realmObject).realmSet$nomorKontainer(((KontainerRealmProxyInterface) newObject).realmGet$nomorKontainer());
        ((KontainerRealmProxyInterface) realmObject).realmSet$nomorPolisi(((KontainerRealmProxyInterface) newObject).realmGet$nomorPolisi());
        ((KontainerRealmProxyInterface) realmObject).realmSet$nomorPolisiGateMandiri(((KontainerRealmProxyInterface) newObject).realmGet$nomorPolisiGateMandiri());
        ((KontainerRealmProxyInterface) realmObject).realmSet$nomorSegel(((KontainerRealmProxyInterface) newObject).realmGet$nomorSegel());
        ((KontainerRealmProxyInterface) realmObject).realmSet$nomorSegelGateMandiri(((KontainerRealmProxyInterface) newObject).realmGet$nomorSegelGateMandiri());
        ((KontainerRealmProxyInterface) realmObject).realmSet$seriKontainer(((KontainerRealmProxyInterface) newObject).realmGet$seriKontainer());
        ((KontainerRealmProxyInterface) realmObject).realmSet$urlImage(((KontainerRealmProxyInterface) newObject).realmGet$urlImage());
        ((KontainerRealmProxyInterface) realmObject).realmSet$nipGateIn(((KontainerRealmProxyInterface) newObject).realmGet$nipGateIn());
        ((KontainerRealmProxyInterface) realmObject).realmSet$waktuGateIn(((KontainerRealmProxyInterface) newObject).realmGet$waktuGateIn());
        ((KontainerRealmProxyInterface) realmObject).realmSet$nipGateOut(((KontainerRealmProxyInterface) newObject).realmGet$nipGateOut());
        ((KontainerRealmProxyInterface) realmObject).realmSet$waktuGateOut(((KontainerRealmProxyInterface) newObject).realmGet$waktuGateOut());
        ((KontainerRealmProxyInterface) realmObject).realmSet$nipNotifTpb(((KontainerRealmProxyInterface) newObject).realmGet$nipNotifTpb());
        ((KontainerRealmProxyInterface) realmObject).realmSet$waktuNotifTpb(((KontainerRealmProxyInterface) newObject).realmGet$waktuNotifTpb());
        ((KontainerRealmProxyInterface) realmObject).realmSet$waktuRekamGateMandiri(((KontainerRealmProxyInterface) newObject).realmGet$waktuRekamGateMandiri());
        ((KontainerRealmProxyInterface) realmObject).realmSet$namaTipeKontainer(((KontainerRealmProxyInterface) newObject).realmGet$namaTipeKontainer());
        ((KontainerRealmProxyInterface) realmObject).realmSet$namaUkuranKontainer(((KontainerRealmProxyInterface) newObject).realmGet$namaUkuranKontainer());
        return realmObject;
    }

    /**
     * Writes object into a new row with native table calls and returns the row index, without
     * creating a proxy. An object already managed by this Realm file is not rewritten; its row
     * index is returned. A row with the same key already in the table raises
     * throwDuplicatePrimaryKeyException instead of being overwritten.
     */
    public static long insert(Realm realm, Kontainer object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Kontainer.class);
        // The native pointer is read once and reused for every cell write below.
        long tableNativePtr = table.getNativePtr();
        KontainerColumnInfo columnInfo = (KontainerColumnInfo) realm.schema.getColumnInfo(Kontainer.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((KontainerRealmProxyInterface) object).realmGet$idKontainer();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Example: key K1 absent gives a new empty row keyed K1, while K1 present raises the
        // duplicate-key exception. A null key behaves the same way through the null-key lookup.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Maps this source object to its row index as soon as the row exists.
        cache.put(object, rowIndex);
        String realmGet$idHeader = ((KontainerRealmProxyInterface)object).realmGet$idHeader();
        // Only non-null values are written, since the row was just created empty and its nullable
        // string cells already hold null. The trailing false marks these as ordinary writes, not
        // defaults.
        if (realmGet$idHeader != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idHeaderIndex, rowIndex, realmGet$idHeader, false);
        }
        String realmGet$kesesuaianDokumen = ((KontainerRealmProxyInterface)object).realmGet$kesesuaianDokumen();
        if (realmGet$kesesuaianDokumen != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.kesesuaianDokumenIndex, rowIndex, realmGet$kesesuaianDokumen, false);
        }
        String realmGet$keterangan = ((KontainerRealmProxyInterface)object).realmGet$keterangan();
        if (realmGet$keterangan != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keteranganIndex, rowIndex, realmGet$keterangan, false);
        }
        String realmGet$kodeTipeKontainer = ((KontainerRealmProxyInterface)object).realmGet$kodeTipeKontainer();
        if (realmGet$kodeTipeKontainer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.kodeTipeKontainerIndex, rowIndex, realmGet$kodeTipeKontainer, false);
        }
        String realmGet$kodeUkuranKontainer = ((KontainerRealmProxyInterface)object).realmGet$kodeUkuranKontainer();
        if (realmGet$kodeUkuranKontainer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.kodeUkuranKontainerIndex, rowIndex, realmGet$kodeUkuranKontainer, false);
        }
        String realmGet$latitude = ((KontainerRealmProxyInterface)object).realmGet$latitude();
        if (realmGet$latitude != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.latitudeIndex, rowIndex, realmGet$latitude, false);
        }
        String realmGet$longitude = ((KontainerRealmProxyInterface)object).realmGet$longitude();
        if (realmGet$longitude != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.longitudeIndex, rowIndex, realmGet$longitude, false);
        }
        String realmGet$nomorKontainer = ((KontainerRealmProxyInterface)object).realmGet$nomorKontainer();
        if (realmGet$nomorKontainer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nomorKontainerIndex, rowIndex, realmGet$nomorKontainer, false);
        }
        String realmGet$nomorPolisi = ((KontainerRealmProxyInterface)object).realmGet$nomorPolisi();
        if (realmGet$nomorPolisi != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nomorPolisiIndex, rowIndex, realmGet$nomorPolisi, false);
        }
        String realmGet$nomorPolisiGateMandiri = ((KontainerRealmProxyInterface)object).realmGet$nomorPolisiGateMandiri();
        if (realmGet$nomorPolisiGateMandiri != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nomorPolisiGateMandiriIndex, rowIndex, realmGet$nomorPolisiGateMandiri, false);
        }
        String realmGet$nomorSegel = ((KontainerRealmProxyInterface)object).realmGet$nomorSegel();
        if (realmGet$nomorSegel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nomorSegelIndex, rowIndex, realmGet$nomorSegel, false);
        }
        String realmGet$nomorSegelGateMandiri = ((KontainerRealmProxyInterface)object).realmGet$nomorSegelGateMandiri();
        if (realmGet$nomorSegelGateMandiri != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nomorSegelGateMandiriIndex, rowIndex, realmGet$nomorSegelGateMandiri, false);
        }
        String realmGet$seriKontainer = ((KontainerRealmProxyInterface)object).realmGet$seriKontainer();
        if (realmGet$seriKontainer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.seriKontainerIndex, rowIndex, realmGet$seriKontainer, false);
        }
        String realmGet$urlImage = ((KontainerRealmProxyInterface)object).realmGet$urlImage();
        if (realmGet$urlImage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlImageIndex, rowIndex, realmGet$urlImage, false);
        }
        String realmGet$nipGateIn = ((KontainerRealmProxyInterface)object).realmGet$nipGateIn();
        if (realmGet$nipGateIn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nipGateInIndex, rowIndex, realmGet$nipGateIn, false);
        }
        String realmGet$waktuGateIn = ((KontainerRealmProxyInterface)object).realmGet$waktuGateIn();
        if (realmGet$waktuGateIn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.waktuGateInIndex, rowIndex, realmGet$waktuGateIn, false);
        }
        String realmGet$nipGateOut = ((KontainerRealmProxyInterface)object).realmGet$nipGateOut();
        if (realmGet$nipGateOut != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nipGateOutIndex, rowIndex, realmGet$nipGateOut, false);
        }
        String realmGet$waktuGateOut = ((KontainerRealmProxyInterface)object).realmGet$waktuGateOut();
        if (realmGet$waktuGateOut != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.waktuGateOutIndex, rowIndex, realmGet$waktuGateOut, false);
        }
        String realmGet$nipNotifTpb = ((KontainerRealmProxyInterface)object).realmGet$nipNotifTpb();
        if (realmGet$nipNotifTpb != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nipNotifTpbIndex, rowIndex, realmGet$nipNotifTpb, false);
        }
        String realmGet$waktuNotifTpb = ((KontainerRealmProxyInterface)object).realmGet$waktuNotifTpb();
        if (realmGet$waktuNotifTpb != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.waktuNotifTpbIndex, rowIndex, realmGet$waktuNotifTpb, false);
        }
        String realmGet$waktuRekamGateMandiri = ((KontainerRealmProxyInterface)object).realmGet$waktuRekamGateMandiri();
        if (realmGet$waktuRekamGateMandiri != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.waktuRekamGateMandiriIndex, rowIndex, realmGet$waktuRekamGateMandiri, false);
        }
        String realmGet$namaTipeKontainer = ((KontainerRealmProxyInterface)object).realmGet$namaTipeKontainer();
        if (realmGet$namaTipeKontainer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.namaTipeKontainerIndex, rowIndex, realmGet$namaTipeKontainer, false);
        }
        // Last of the 23 non-key columns; the key itself was set by addEmptyRowWithPrimaryKey.
        String realmGet$namaUkuranKontainer = ((KontainerRealmProxyInterface)object).realmGet$namaUkuranKontainer();
        if (realmGet$namaUkuranKontainer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.namaUkuranKontainerIndex, rowIndex, realmGet$namaUkuranKontainer, false);
        }
        return rowIndex;
    }

    /**
     * Same per-object steps as the single-object insert, with table, pointer, column info and key
     * column fetched once for the whole iterator. Objects already in cache are skipped, so a
     * repeated element is written once. An object already managed by this Realm file is only
     * recorded in cache with its row index.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Kontainer.class);
        long tableNativePtr = table.getNativePtr();
        KontainerColumnInfo columnInfo = (KontainerColumnInfo) realm.schema.getColumnInfo(Kontainer.class);
        long pkColumnIndex = table.getPrimaryKey();
        Kontainer object = null;
        while (objects.hasNext()) {
            // The cast requires the iterator to yield Kontainer objects; any other model fails
            // with ClassCastException.
            object = (Kontainer) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((KontainerRealmProxyInterface) object).realmGet$idKontainer();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                } else {
                    // A key already in the table raises the duplicate-key exception, including a
                    // key that a different object wrote earlier in this same loop.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$idHeader = ((KontainerRealmProxyInterface)object).realmGet$idHeader();
                if (realmGet$idHeader != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idHeaderIndex, rowIndex, realmGet$idHeader, false);
                }
                String realmGet$kesesuaianDokumen = ((KontainerRealmProxyInterface)object).realmGet$kesesuaianDokumen();
                if (realmGet$kesesuaianDokumen != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.kesesuaianDokumenIndex, rowIndex, realmGet$kesesuaianDokumen, false);
                }
                String realmGet$keterangan = ((KontainerRealmProxyInterface)object).realmGet$keterangan();
                if (realmGet$keterangan != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.keteranganIndex, rowIndex, realmGet$keterangan, false);
                }
                String realmGet$kodeTipeKontainer = ((KontainerRealmProxyInterface)object).realmGet$kodeTipeKontainer();
                if (realmGet$kodeTipeKontainer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.kodeTipeKontainerIndex, rowIndex, realmGet$kodeTipeKontainer, false);
                }
                String realmGet$kodeUkuranKontainer = ((KontainerRealmProxyInterface)object).realmGet$kodeUkuranKontainer();
                if (realmGet$kodeUkuranKontainer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.kodeUkuranKontainerIndex, rowIndex, realmGet$kodeUkuranKontainer, false);
                }
                String realmGet$latitude = ((KontainerRealmProxyInterface)object).realmGet$latitude();
                if (realmGet$latitude != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.latitudeIndex, rowIndex, realmGet$latitude, false);
                }
                String realmGet$longitude = ((KontainerRealmProxyInterface)object).realmGet$longitude();
                if (realmGet$longitude != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.longitudeIndex, rowIndex, realmGet$longitude, false);
                }
                String realmGet$nomorKontainer = ((KontainerRealmProxyInterface)object).realmGet$nomorKontainer();
                if (realmGet$nomorKontainer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nomorKontainerIndex, rowIndex, realmGet$nomorKontainer, false);
                }
                String realmGet$nomorPolisi = ((KontainerRealmProxyInterface)object).realmGet$nomorPolisi();
                if (realmGet$nomorPolisi != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nomorPolisiIndex, rowIndex, realmGet$nomorPolisi, false);
                }
                String realmGet$nomorPolisiGateMandiri = ((KontainerRealmProxyInterface)object).realmGet$nomorPolisiGateMandiri();
                if (realmGet$nomorPolisiGateMandiri != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nomorPolisiGateMandiriIndex, rowIndex, realmGet$nomorPolisiGateMandiri, false);
                }
                String realmGet$nomorSegel = ((KontainerRealmProxyInterface)object).realmGet$nomorSegel();
                if (realmGet$nomorSegel != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nomorSegelIndex, rowIndex, realmGet$nomorSegel, false);
                }
                String realmGet$nomorSegelGateMandiri = ((KontainerRealmProxyInterface)object).realmGet$nomorSegelGateMandiri();
                if (realmGet$nomorSegelGateMandiri != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nomorSegelGateMandiriIndex, rowIndex, realmGet$nomorSegelGateMandiri, false);
                }
                String realmGet$seriKontainer = ((KontainerRealmProxyInterface)object).realmGet$seriKontainer();
                if (realmGet$seriKontainer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.seriKontainerIndex, rowIndex, realmGet$seriKontainer, false);
                }
                String realmGet$urlImage = ((KontainerRealmProxyInterface)object).realmGet$urlImage();
                if (realmGet$urlImage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.urlImageIndex, rowIndex, realmGet$urlImage, false);
                }
                String realmGet$nipGateIn = ((KontainerRealmProxyInterface)object).realmGet$nipGateIn();
                if (realmGet$nipGateIn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nipGateInIndex, rowIndex, realmGet$nipGateIn, false);
                }
                String realmGet$waktuGateIn = ((KontainerRealmProxyInterface)object).realmGet$waktuGateIn();
                if (realmGet$waktuGateIn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.waktuGateInIndex, rowIndex, realmGet$waktuGateIn, false);
                }
                String realmGet$nipGateOut = ((KontainerRealmProxyInterface)object).realmGet$nipGateOut();
                if (realmGet$nipGateOut != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nipGateOutIndex, rowIndex, realmGet$nipGateOut, false);
                }
                String realmGet$waktuGateOut = ((KontainerRealmProxyInterface)object).realmGet$waktuGateOut();
                if (realmGet$waktuGateOut != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.waktuGateOutIndex, rowIndex, realmGet$waktuGateOut, false);
                }
                String realmGet$nipNotifTpb = ((KontainerRealmProxyInterface)object).realmGet$nipNotifTpb();
                if (realmGet$nipNotifTpb != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nipNotifTpbIndex, rowIndex, realmGet$nipNotifTpb, false);
                }
                String realmGet$waktuNotifTpb = ((KontainerRealmProxyInterface)object).realmGet$waktuNotifTpb();
                if (realmGet$waktuNotifTpb != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.waktuNotifTpbIndex, rowIndex, realmGet$waktuNotifTpb, false);
                }
                String realmGet$waktuRekamGateMandiri = ((KontainerRealmProxyInterface)object).realmGet$waktuRekamGateMandiri();
                if (realmGet$waktuRekamGateMandiri != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.waktuRekamGateMandiriIndex, rowIndex, realmGet$waktuRekamGateMandiri, false);
                }
                String realmGet$namaTipeKontainer = ((KontainerRealmProxyInterface)object).realmGet$namaTipeKontainer();
                if (realmGet$namaTipeKontainer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.namaTipeKontainerIndex, rowIndex, realmGet$namaTipeKontainer, false);
                }
                String realmGet$namaUkuranKontainer = ((KontainerRealmProxyInterface)object).realmGet$namaUkuranKontainer();
                if (realmGet$namaUkuranKontainer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.namaUkuranKontainerIndex, rowIndex, realmGet$namaUkuranKontainer, false);
                }
            }
        }
    }

    /**
     * Like insert, except that a row with the same key is reused instead of rejected, and every
     * non-key column is written. A null value calls nativeSetNull, so a field that is null in
     * object clears whatever the existing row held. Example: row K1 holds nomorSegel "S"; writing
     * an object with key K1 and nomorSegel null leaves that cell null.
     */
    public static long insertOrUpdate(Realm realm, Kontainer object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Kontainer.class);
        long tableNativePtr = table.getNativePtr();
        KontainerColumnInfo columnInfo = (KontainerColumnInfo) realm.schema.getColumnInfo(Kontainer.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((KontainerRealmProxyInterface) object).realmGet$idKontainer();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing key creates a row; a found row keeps its index and is overwritten column
        // by column below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        }
        cache.put(object, rowIndex);
        String realmGet$idHeader = ((KontainerRealmProxyInterface)object).realmGet$idHeader();
        if (realmGet$idHeader != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idHeaderIndex, rowIndex, realmGet$idHeader, false);
        } else {
            // Unlike insert, null must be written explicitly here, because a reused row may still
            // hold a previous value.
            Table.nativeSetNull(tableNativePtr, columnInfo.idHeaderIndex, rowIndex, false);
        }
        String realmGet$kesesuaianDokumen = ((KontainerRealmProxyInterface)object).realmGet$kesesuaianDokumen();
        if (realmGet$kesesuaianDokumen != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.kesesuaianDokumenIndex, rowIndex, realmGet$kesesuaianDokumen, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.kesesuaianDokumenIndex, rowIndex, false);
        }
        String realmGet$keterangan = ((KontainerRealmProxyInterface)object).realmGet$keterangan();
        if (realmGet$keterangan != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keteranganIndex, rowIndex, realmGet$keterangan, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.keteranganIndex, rowIndex, false);
        }
        String realmGet$kodeTipeKontainer = ((KontainerRealmProxyInterface)object).realmGet$kodeTipeKontainer();
        if (realmGet$kodeTipeKontainer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.kodeTipeKontainerIndex, rowIndex, realmGet$kodeTipeKontainer, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.kodeTipeKontainerIndex, rowIndex, false);
        }
        String realmGet$kodeUkuranKontainer = ((KontainerRealmProxyInterface)object).realmGet$kodeUkuranKontainer();
        if (realmGet$kodeUkuranKontainer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.kodeUkuranKontainerIndex, rowIndex, realmGet$kodeUkuranKontainer, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.kodeUkuranKontainerIndex, rowIndex, false);
        }
        String realmGet$latitude = ((KontainerRealmProxyInterface)object).realmGet$latitude();
        if (realmGet$latitude != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.latitudeIndex, rowIndex, realmGet$latitude, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.latitudeIndex, rowIndex, false);
        }
        String realmGet$longitude = ((KontainerRealmProxyInterface)object).realmGet$longitude();
        if (realmGet$longitude != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.longitudeIndex, rowIndex, realmGet$longitude, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.longitudeIndex, rowIndex, false);
        }
        String realmGet$nomorKontainer = ((KontainerRealmProxyInterface)object).realmGet$nomorKontainer();
        if (realmGet$nomorKontainer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nomorKontainerIndex, rowIndex, realmGet$nomorKontainer, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nomorKontainerIndex, rowIndex, false);
        }
        String realmGet$nomorPolisi = ((KontainerRealmProxyInterface)object).realmGet$nomorPolisi();
        if (realmGet$nomorPolisi != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nomorPolisiIndex, rowIndex, realmGet$nomorPolisi, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nomorPolisiIndex, rowIndex, false);
        }
        String realmGet$nomorPolisiGateMandiri = ((KontainerRealmProxyInterface)object).realmGet$nomorPolisiGateMandiri();
        if (realmGet$nomorPolisiGateMandiri != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nomorPolisiGateMandiriIndex, rowIndex, realmGet$nomorPolisiGateMandiri, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nomorPolisiGateMandiriIndex, rowIndex, false);
        }
        String realmGet$nomorSegel = ((KontainerRealmProxyInterface)object).realmGet$nomorSegel();
        if (realmGet$nomorSegel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nomorSegelIndex, rowIndex, realmGet$nomorSegel, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nomorSegelIndex, rowIndex, false);
        }
        String realmGet$nomorSegelGateMandiri = ((KontainerRealmProxyInterface)object).realmGet$nomorSegelGateMandiri();
        if (realmGet$nomorSegelGateMandiri != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nomorSegelGateMandiriIndex, rowIndex, realmGet$nomorSegelGateMandiri, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nomorSegelGateMandiriIndex, rowIndex, false);
        }
        String realmGet$seriKontainer = ((KontainerRealmProxyInterface)object).realmGet$seriKontainer();
        if (realmGet$seriKontainer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.seriKontainerIndex, rowIndex, realmGet$seriKontainer, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.seriKontainerIndex, rowIndex, false);
        }
        String realmGet$urlImage = ((KontainerRealmProxyInterface)object).realmGet$urlImage();
        if (realmGet$urlImage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlImageIndex, rowIndex, realmGet$urlImage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlImageIndex, rowIndex, false);
        }
        String realmGet$nipGateIn = ((KontainerRealmProxyInterface)object).realmGet$nipGateIn();
        if (realmGet$nipGateIn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nipGateInIndex, rowIndex, realmGet$nipGateIn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nipGateInIndex, rowIndex, false);
        }
        String realmGet$waktuGateIn = ((KontainerRealmProxyInterface)object).realmGet$waktuGateIn();
        if (realmGet$waktuGateIn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.waktuGateInIndex, rowIndex, realmGet$waktuGateIn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.waktuGateInIndex, rowIndex, false);
        }
        String realmGet$nipGateOut = ((KontainerRealmProxyInterface)object).realmGet$nipGateOut();
        if (realmGet$nipGateOut != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nipGateOutIndex, rowIndex, realmGet$nipGateOut, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nipGateOutIndex, rowIndex, false);
        }
        String realmGet$waktuGateOut = ((KontainerRealmProxyInterface)object).realmGet$waktuGateOut();
        if (realmGet$waktuGateOut != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.waktuGateOutIndex, rowIndex, realmGet$waktuGateOut, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.waktuGateOutIndex, rowIndex, false);
        }
        String realmGet$nipNotifTpb = ((KontainerRealmProxyInterface)object).realmGet$nipNotifTpb();
        if (realmGet$nipNotifTpb != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nipNotifTpbIndex, rowIndex, realmGet$nipNotifTpb, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nipNotifTpbIndex, rowIndex, false);
        }
        String realmGet$waktuNotifTpb = ((KontainerRealmProxyInterface)object).realmGet$waktuNotifTpb();
        if (realmGet$waktuNotifTpb != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.waktuNotifTpbIndex, rowIndex, realmGet$waktuNotifTpb, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.waktuNotifTpbIndex, rowIndex, false);
        }
        String realmGet$waktuRekamGateMandiri = ((KontainerRealmProxyInterface)object).realmGet$waktuRekamGateMandiri();
        if (realmGet$waktuRekamGateMandiri != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.waktuRekamGateMandiriIndex, rowIndex, realmGet$waktuRekamGateMandiri, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.waktuRekamGateMandiriIndex, rowIndex, false);
        }
        String realmGet$namaTipeKontainer = ((KontainerRealmProxyInterface)object).realmGet$namaTipeKontainer();
        if (realmGet$namaTipeKontainer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.namaTipeKontainerIndex, rowIndex, realmGet$namaTipeKontainer, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.namaTipeKontainerIndex, rowIndex, false);
        }
        String realmGet$namaUkuranKontainer = ((KontainerRealmProxyInterface)object).realmGet$namaUkuranKontainer();
        if (realmGet$namaUkuranKontainer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.namaUkuranKontainerIndex, rowIndex, realmGet$namaUkuranKontainer, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.namaUkuranKontainerIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. Within one call, two distinct objects with the same key target
     * the same row, so the values of the later one are the ones left in it.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Kontainer.class);
        long tableNativePtr = table.getNativePtr();
        KontainerColumnInfo columnInfo = (KontainerColumnInfo) realm.schema.getColumnInfo(Kontainer.class);
        long pkColumnIndex = table.getPrimaryKey();
        Kontainer object = null;
        while (objects.hasNext()) {
            object = (Kontainer) objects.next();
            // Objects already in cache are skipped, so an element repeated in the iterator is
            // written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((KontainerRealmProxyInterface) object).realmGet$idKontainer();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                }
                cache.put(object, rowIndex);
                String realmGet$idHeader = ((KontainerRealmProxyInterface)object).realmGet$idHeader();
                if (realmGet$idHeader != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idHeaderIndex, rowIndex, realmGet$idHeader, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idHeaderIndex, rowIndex, false);
                }
                String realmGet$kesesuaianDokumen = ((KontainerRealmProxyInterface)object).realmGet$kesesuaianDokumen();
                if (realmGet$kesesuaianDokumen != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.kesesuaianDokumenIndex, rowIndex, realmGet$kesesuaianDokumen, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.kesesuaianDokumenIndex, rowIndex, false);
                }
                String realmGet$keterangan = ((KontainerRealmProxyInterface)object).realmGet$keterangan();
                if (realmGet$keterangan != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.keteranganIndex, rowIndex, realmGet$keterangan, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.keteranganIndex, rowIndex, false);
                }
                String realmGet$kodeTipeKontainer = ((KontainerRealmProxyInterface)object).realmGet$kodeTipeKontainer();
                if (realmGet$kodeTipeKontainer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.kodeTipeKontainerIndex, rowIndex, realmGet$kodeTipeKontainer, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.kodeTipeKontainerIndex, rowIndex, false);
                }
                String realmGet$kodeUkuranKontainer = ((KontainerRealmProxyInterface)object).realmGet$kodeUkuranKontainer();
                if (realmGet$kodeUkuranKontainer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.kodeUkuranKontainerIndex, rowIndex, realmGet$kodeUkuranKontainer, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.kodeUkuranKontainerIndex, rowIndex, false);
                }
                String realmGet$latitude = ((KontainerRealmProxyInterface)object).realmGet$latitude();
                if (realmGet$latitude != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.latitudeIndex, rowIndex, realmGet$latitude, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.latitudeIndex, rowIndex, false);
                }
                String realmGet$longitude = ((KontainerRealmProxyInterface)object).realmGet$longitude();
                if (realmGet$longitude != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.longitudeIndex, rowIndex, realmGet$longitude, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.longitudeIndex, rowIndex, false);
                }
                String realmGet$nomorKontainer = ((KontainerRealmProxyInterface)object).realmGet$nomorKontainer();
                if (realmGet$nomorKontainer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nomorKontainerIndex, rowIndex, realmGet$nomorKontainer, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nomorKontainerIndex, rowIndex, false);
                }
                String realmGet$nomorPolisi = ((KontainerRealmProxyInterface)object).realmGet$nomorPolisi();
                if (realmGet$nomorPolisi != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nomorPolisiIndex, rowIndex, realmGet$nomorPolisi, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nomorPolisiIndex, rowIndex, false);
                }
                String realmGet$nomorPolisiGateMandiri = ((KontainerRealmProxyInterface)object).realmGet$nomorPolisiGateMandiri();
                if (realmGet$nomorPolisiGateMandiri != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nomorPolisiGateMandiriIndex, rowIndex, realmGet$nomorPolisiGateMandiri, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nomorPolisiGateMandiriIndex, rowIndex, false);
                }
                String realmGet$nomorSegel = ((KontainerRealmProxyInterface)object).realmGet$nomorSegel();
                if (realmGet$nomorSegel != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nomorSegelIndex, rowIndex, realmGet$nomorSegel, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nomorSegelIndex, rowIndex, false);
                }
                String realmGet$nomorSegelGateMandiri = ((KontainerRealmProxyInterface)object).realmGet$nomorSegelGateMandiri();
                if (realmGet$nomorSegelGateMandiri != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nomorSegelGateMandiriIndex, rowIndex, realmGet$nomorSegelGateMandiri, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nomorSegelGateMandiriIndex, rowIndex, false);
                }
                String realmGet$seriKontainer = ((KontainerRealmProxyInterface)object).realmGet$seriKontainer();
                if (realmGet$seriKontainer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.seriKontainerIndex, rowIndex, realmGet$seriKontainer, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.seriKontainerIndex, rowIndex, false);
                }
                String realmGet$urlImage = ((KontainerRealmProxyInterface)object).realmGet$urlImage();
                if (realmGet$urlImage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.urlImageIndex, rowIndex, realmGet$urlImage, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.urlImageIndex, rowIndex, false);
                }
                String realmGet$nipGateIn = ((KontainerRealmProxyInterface)object).realmGet$nipGateIn();
                if (realmGet$nipGateIn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nipGateInIndex, rowIndex, realmGet$nipGateIn, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nipGateInIndex, rowIndex, false);
                }
                String realmGet$waktuGateIn = ((KontainerRealmProxyInterface)object).realmGet$waktuGateIn();
                if (realmGet$waktuGateIn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.waktuGateInIndex, rowIndex, realmGet$waktuGateIn, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.waktuGateInIndex, rowIndex, false);
                }
                String realmGet$nipGateOut = ((KontainerRealmProxyInterface)object).realmGet$nipGateOut();
                if (realmGet$nipGateOut != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nipGateOutIndex, rowIndex, realmGet$nipGateOut, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nipGateOutIndex, rowIndex, false);
                }
                String realmGet$waktuGateOut = ((KontainerRealmProxyInterface)object).realmGet$waktuGateOut();
                if (realmGet$waktuGateOut != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.waktuGateOutIndex, rowIndex, realmGet$waktuGateOut, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.waktuGateOutIndex, rowIndex, false);
                }
                String realmGet$nipNotifTpb = ((KontainerRealmProxyInterface)object).realmGet$nipNotifTpb();
                if (realmGet$nipNotifTpb != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nipNotifTpbIndex, rowIndex, realmGet$nipNotifTpb, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nipNotifTpbIndex, rowIndex, false);
                }
                String realmGet$waktuNotifTpb = ((KontainerRealmProxyInterface)object).realmGet$waktuNotifTpb();
                if (realmGet$waktuNotifTpb != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.waktuNotifTpbIndex, rowIndex, realmGet$waktuNotifTpb, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.waktuNotifTpbIndex, rowIndex, false);
                }
                String realmGet$waktuRekamGateMandiri = ((KontainerRealmProxyInterface)object).realmGet$waktuRekamGateMandiri();
                if (realmGet$waktuRekamGateMandiri != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.waktuRekamGateMandiriIndex, rowIndex, realmGet$waktuRekamGateMandiri, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.waktuRekamGateMandiriIndex, rowIndex, false);
                }
                String realmGet$namaTipeKontainer = ((KontainerRealmProxyInterface)object).realmGet$namaTipeKontainer();
                if (realmGet$namaTipeKontainer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.namaTipeKontainerIndex, rowIndex, realmGet$namaTipeKontainer, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.namaTipeKontainerIndex, rowIndex, false);
                }
                String realmGet$namaUkuranKontainer = ((KontainerRealmProxyInterface)object).realmGet$namaUkuranKontainer();
                if (realmGet$namaUkuranKontainer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.namaUkuranKontainerIndex, rowIndex, realmGet$namaUkuranKontainer, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.namaUkuranKontainerIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged Kontainer holding the current values of realmObject. A null realmObject,
     * or a currentDepth greater than maxDepth, yields null without touching the cache.
     */
    public static Kontainer createDetachedCopy(Kontainer realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Kontainer unmanagedObject;
        // cache maps each managed source to its unmanaged copy and the shallowest depth it was met
        // at. Example: met first at depth 2 and then at depth 1, the second visit reuses the same
        // unmanaged object, lowers minDepth to 1 and refills its fields; a later visit at depth 3
        // returns it unchanged.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Kontainer)cachedObject.object;
            }
            unmanagedObject = (Kontainer)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // A plain Kontainer, so the setters below, realmSet$idKontainer included, run
            // Kontainer's own methods rather than this proxy's, and the key can be set.
            unmanagedObject = new Kontainer();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((KontainerRealmProxyInterface) unmanagedObject).realmSet$idKontainer(((KontainerRealmProxyInterface) realmObject).realmGet$idKontainer());
        ((KontainerRealmProxyInterface) unmanagedObject).realmSet$idHeader(((KontainerRealmProxyInterface) realmObject).realmGet$idHeader());
        ((KontainerRealmProxyInterface) unmanagedObject).realmSet$kesesuaianDokumen(((KontainerRealmProxyInterface) realmObject).realmGet$kesesuaianDokumen());
        ((KontainerRealmProxyInterface) unmanagedObject).realmSet$keterangan(((KontainerRealmProxyInterface) realmObject).realmGet$keterangan());
        ((KontainerRealmProxyInterface) unmanagedObject).realmSet$kodeTipeKontainer(((KontainerRealmProxyInterface) realmObject).realmGet$kodeTipeKontainer());
        ((KontainerRealmProxyInterface) unmanagedObject).realmSet$kodeUkuranKontainer(((KontainerRealmProxyInterface) realmObject).realmGet$kodeUkuranKontainer());
        ((KontainerRealmProxyInterface) unmanagedObject).realmSet$latitude(((KontainerRealmProxyInterface) realmObject).realmGet$latitude());
        ((KontainerRealmProxyInterface) unmanagedObject).realmSet$longitude(((KontainerRealmProxyInterface) realmObject).realmGet$longitude());
        ((KontainerRealmProxyInterface) unmanagedObject).realmSet$nomorKontainer(((KontainerRealmProxyInterface) realmObject).realmGet$nomorKontainer());
        ((KontainerRealmProxyInterface) unmanagedObject).realmSet$nomorPolisi(((KontainerRealmProxyInterface) realmObject).realmGet$nomorPolisi());
        ((KontainerRealmProxyInterface) unmanagedObject).realmSet$nomorPolisiGateMandiri(((KontainerRealmProxyInterface) realmObject).realmGet$nomorPolisiGateMandiri());
        ((KontainerRealmProxyInterface) unmanagedObject).realmSet$nomorSegel(((KontainerRealmProxyInterface) realmObject).realmGet$nomorSegel());
        ((KontainerRealmProxyInterface) unmanagedObject).realmSet$nomorSegelGateMandiri(((KontainerRealmProxyInterface) realmObject).realmGet$nomorSegelGateMandiri());
        ((KontainerRealmProxyInterface) unmanagedObject).realmSet$seriKontainer(((KontainerRealmProxyInterface) realmObject).realmGet$seriKontainer());
        ((KontainerRealmProxyInterface) unmanagedObject).realmSet$urlImage(((KontainerRealmProxyInterface) realmObject).realmGet$urlImage());
        ((KontainerRealmProxyInterface) unmanagedObject).realmSet$nipGateIn(((KontainerRealmProxyInterface) realmObject).realmGet$nipGateIn());
        ((KontainerRealmProxyInterface) unmanagedObject).realmSet$waktuGateIn(((KontainerRealmProxyInterface) realmObject).realmGet$waktuGateIn());
        ((KontainerRealmProxyInterface) unmanagedObject).realmSet$nipGateOut(((KontainerRealmProxyInterface) realmObject).realmGet$nipGateOut());
        ((KontainerRealmProxyInterface) unmanagedObject).realmSet$waktuGateOut(((KontainerRealmProxyInterface) realmObject).realmGet$waktuGateOut());
        ((KontainerRealmProxyInterface) unmanagedObject).realmSet$nipNotifTpb(((KontainerRealmProxyInterface) realmObject).realmGet$nipNotifTpb());
        ((KontainerRealmProxyInterface) unmanagedObject).realmSet$waktuNotifTpb(((KontainerRealmProxyInterface) realmObject).realmGet$waktuNotifTpb());
        ((KontainerRealmProxyInterface) unmanagedObject).realmSet$waktuRekamGateMandiri(((KontainerRealmProxyInterface) realmObject).realmGet$waktuRekamGateMandiri());
        ((KontainerRealmProxyInterface) unmanagedObject).realmSet$namaTipeKontainer(((KontainerRealmProxyInterface) realmObject).realmGet$namaTipeKontainer());
        ((KontainerRealmProxyInterface) unmanagedObject).realmSet$namaUkuranKontainer(((KontainerRealmProxyInterface) realmObject).realmGet$namaUkuranKontainer());
        return unmanagedObject;
    }

    /**
     * Overwrites each non-key field of the managed realmObject with the value from newObject,
     * nulls included, through the proxy setters. idKontainer is left alone because the row was
     * found by that key and its setter would throw on a managed object.
     */
    static Kontainer update(Realm realm, Kontainer realmObject, Kontainer newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((KontainerRealmProxyInterface) realmObject).realmSet$idHeader(((KontainerRealmProxyInterface) newObject).realmGet$idHeader());
        ((KontainerRealmProxyInterface) realmObject).realmSet$kesesuaianDokumen(((KontainerRealmProxyInterface) newObject).realmGet$kesesuaianDokumen());
        ((KontainerRealmProxyInterface) realmObject).realmSet$keterangan(((KontainerRealmProxyInterface) newObject).realmGet$keterangan());
        ((KontainerRealmProxyInterface) realmObject).realmSet$kodeTipeKontainer(((KontainerRealmProxyInterface) newObject).realmGet$kodeTipeKontainer());
        ((KontainerRealmProxyInterface) realmObject).realmSet$kodeUkuranKontainer(((KontainerRealmProxyInterface) newObject).realmGet$kodeUkuranKontainer());
        ((KontainerRealmProxyInterface) realmObject).realmSet$latitude(((KontainerRealmProxyInterface) newObject).realmGet$latitude());
        ((KontainerRealmProxyInterface) realmObject).realmSet$longitude(((KontainerRealmProxyInterface) newObject).realmGet$longitude());
        ((KontainerRealmProxyInterface) realmObject).realmSet$nomorKontainer(((KontainerRealmProxyInterface) newObject).realmGet$nomorKontainer());
        ((KontainerRealmProxyInterface) realmObject).realmSet$nomorPolisi(((KontainerRealmProxyInterface) newObject).realmGet$nomorPolisi());
        ((KontainerRealmProxyInterface) realmObject).realmSet$nomorPolisiGateMandiri(((KontainerRealmProxyInterface) newObject).realmGet$nomorPolisiGateMandiri());
        ((KontainerRealmProxyInterface) realmObject).realmSet$nomorSegel(((KontainerRealmProxyInterface) newObject).realmGet$nomorSegel());
        ((KontainerRealmProxyInterface) realmObject).realmSet$nomorSegelGateMandiri(((KontainerRealmProxyInterface) newObject).realmGet$nomorSegelGateMandiri());
        ((KontainerRealmProxyInterface) realmObject).realmSet$seriKontainer(((KontainerRealmProxyInterface) newObject).realmGet$seriKontainer());
        ((KontainerRealmProxyInterface) realmObject).realmSet$urlImage(((KontainerRealmProxyInterface) newObject).realmGet$urlImage());
        ((KontainerRealmProxyInterface) realmObject).realmSet$nipGateIn(((KontainerRealmProxyInterface) newObject).realmGet$nipGateIn());
        ((KontainerRealmProxyInterface) realmObject).realmSet$waktuGateIn(((KontainerRealmProxyInterface) newObject).realmGet$waktuGateIn());
        ((KontainerRealmProxyInterface) realmObject).realmSet$nipGateOut(((KontainerRealmProxyInterface) newObject).realmGet$nipGateOut());
        ((KontainerRealmProxyInterface) realmObject).realmSet$waktuGateOut(((KontainerRealmProxyInterface) newObject).realmGet$waktuGateOut());
        ((KontainerRealmProxyInterface) realmObject).realmSet$nipNotifTpb(((KontainerRealmProxyInterface) newObject).realmGet$nipNotifTpb());
        ((KontainerRealmProxyInterface) realmObject).realmSet$waktuNotifTpb(((KontainerRealmProxyInterface) newObject).realmGet$waktuNotifTpb());
        ((KontainerRealmProxyInterface) realmObject).realmSet$waktuRekamGateMandiri(((KontainerRealmProxyInterface) newObject).realmGet$waktuRekamGateMandiri());
        ((KontainerRealmProxyInterface) realmObject).realmSet$namaTipeKontainer(((KontainerRealmProxyInterface) newObject).realmGet$namaTipeKontainer());
        ((KontainerRealmProxyInterface) realmObject).realmSet$namaUkuranKontainer(((KontainerRealmProxyInterface) newObject).realmGet$namaUkuranKontainer());
        return realmObject;
    }

    /**
     * Formats each of the 24 fields as {name:value} inside "Kontainer = proxy[...]", printing null
     * cells as "null". An invalid object returns "Invalid object" before any getter touches the
     * row.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Kontainer = proxy[");
        stringBuilder.append("{idKontainer:");
        // Each getter is called twice per field, once for the null test and once for the value, so
        // each cell is read from the row twice.
        stringBuilder.append(realmGet$idKontainer() != null ? realmGet$idKontainer() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{idHeader:");
        stringBuilder.append(realmGet$idHeader() != null ? realmGet$idHeader() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{kesesuaianDokumen:");
        stringBuilder.append(realmGet$kesesuaianDokumen() != null ? realmGet$kesesuaianDokumen() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{keterangan:");
        stringBuilder.append(realmGet$keterangan() != null ? realmGet$keterangan() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{kodeTipeKontainer:");
        stringBuilder.append(realmGet$kodeTipeKontainer() != null ? realmGet$kodeTipeKontainer() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{kodeUkuranKontainer:");
        stringBuilder.append(realmGet$kodeUkuranKontainer() != null ? realmGet$kodeUkuranKontainer() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{latitude:");
        stringBuilder.append(realmGet$latitude() != null ? realmGet$latitude() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{longitude:");
        stringBuilder.append(realmGet$longitude() != null ? realmGet$longitude() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nomorKontainer:");
        stringBuilder.append(realmGet$nomorKontainer() != null ? realmGet$nomorKontainer() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nomorPolisi:");
        stringBuilder.append(realmGet$nomorPolisi() != null ? realmGet$nomorPolisi() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nomorPolisiGateMandiri:");
        stringBuilder.append(realmGet$nomorPolisiGateMandiri() != null ? realmGet$nomorPolisiGateMandiri() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nomorSegel:");
        stringBuilder.append(realmGet$nomorSegel() != null ? realmGet$nomorSegel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nomorSegelGateMandiri:");
        stringBuilder.append(realmGet$nomorSegelGateMandiri() != null ? realmGet$nomorSegelGateMandiri() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{seriKontainer:");
        stringBuilder.append(realmGet$seriKontainer() != null ? realmGet$seriKontainer() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{urlImage:");
        stringBuilder.append(realmGet$urlImage() != null ? realmGet$urlImage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nipGateIn:");
        stringBuilder.append(realmGet$nipGateIn() != null ? realmGet$nipGateIn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{waktuGateIn:");
        stringBuilder.append(realmGet$waktuGateIn() != null ? realmGet$waktuGateIn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nipGateOut:");
        stringBuilder.append(realmGet$nipGateOut() != null ? realmGet$nipGateOut() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{waktuGateOut:");
        stringBuilder.append(realmGet$waktuGateOut() != null ? realmGet$waktuGateOut() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nipNotifTpb:");
        stringBuilder.append(realmGet$nipNotifTpb() != null ? realmGet$nipNotifTpb() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{waktuNotifTpb:");
        stringBuilder.append(realmGet$waktuNotifTpb() != null ? realmGet$waktuNotifTpb() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{waktuRekamGateMandiri:");
        stringBuilder.append(realmGet$waktuRekamGateMandiri() != null ? realmGet$waktuRekamGateMandiri() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{namaTipeKontainer:");
        stringBuilder.append(realmGet$namaTipeKontainer() != null ? realmGet$namaTipeKontainer() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{namaUkuranKontainer:");
        stringBuilder.append(realmGet$namaUkuranKontainer() != null ? realmGet$namaUkuranKontainer() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes proxyState so the static helpers above can reach this object's Realm and row through
     * the RealmObjectProxy interface.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes by the identity of the stored row, combining Realm path, table name and row index
     * with the 17/31 scheme, so two proxies on the same row hash alike, consistent with equals.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XORing its high half into its low half.
        // Example: rowIndex 5 contributes 5; rowIndex 4294967296 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are the same class and point to the same row: same Realm
     * path, same table name and same row index. Field values are not compared, so two rows with
     * identical contents are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a plain Kontainer never equals a proxy, even one holding
        // the same values.
        if (o == null || getClass() != o.getClass()) return false;

        KontainerRealmProxy aKontainer = (KontainerRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aKontainer.proxyState.getRealm$realm().getPath();
        // Null-safe comparison in which two null paths count as equal; the table-name check below
        // works the same way.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aKontainer.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aKontainer.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
