/*
 * Stores its argument into one AppPreferences property, or formats a byte as hex, chosen by the
 * classId fixed at construction. For a preference, invoke casts the argument to the property's
 * type, null-checks non-string values through getClass and touches AppPreferences.settings. It
 * then calls setValue with that property's $$delegatedProperties entry and returns
 * UnitValue.INSTANCE. Ids 0 to 23 each select one property; any other id takes the byte-formatting
 * branch and returns a String.
 */
package ar.zalvilin.core.domain;

import java.util.Arrays;

import unnamed.UnitValue;
import unnamed.ResultFunction;

public final /* synthetic */ class PrefValueWriter implements ResultFunction {
    /**
     * Selects the branch in invoke; 0 through 23 write a preference, and any other value, negative
     * ones included, formats a byte.
     */
    public final /* synthetic */ int classId;

    public /* synthetic */ PrefValueWriter(int i) {
        this.classId = i;
    }

    @Override // unnamed.ResultFunction
    public final Object invoke(Object obj) {
        int i = this.classId;
        // This is the shared result of every preference branch; only the default branch returns
        // something else.
        UnitValue unitValue = UnitValue.INSTANCE;
        switch (i) {
            // Each case pairs a property with its own $$delegatedProperties index, and these
            // indexes don't follow the case numbers (case 0 uses 0, case 1 uses 14). A new or
            // edited case must keep the index that belongs to its property.
            case 0:
                // A wrong argument type fails at this cast with ClassCastException. A null passes
                // the cast and then fails on getClass, so numeric and boolean preferences never
                // receive null.
                Long value = (Long) obj;
                value.getClass();
                // settings is read only to null-check it, so a write made before settings is
                // assigned throws NullPointerException before anything is stored.
                AppPreferences.settings.getClass();
                // Long-typed properties are written by cases 0, 2, 4, 6, 7, 8, 13, 14, 15, 17 and
                // 23; p10Value and p11Value (cases 0 and 17) sit at indexes 0 and 1.
                AppPreferences.p10Value.setValue(AppPreferences.$$delegatedProperties[0], value);
                return unitValue;
            case 1:
                // Boolean properties are handled by cases 1, 9, 18 and 19, each expecting a
                // Boolean argument.
                Boolean value2 = (Boolean) obj;
                value2.getClass();
                AppPreferences.settings.getClass();
                AppPreferences.migrateToXcPlaylistUrls.setValue(AppPreferences.$$delegatedProperties[14], value2);
                return unitValue;
            case 2:
                Long value3 = (Long) obj;
                value3.getClass();
                AppPreferences.settings.getClass();
                AppPreferences.tvGuideUpdateCounter.setValue(AppPreferences.$$delegatedProperties[15], value3);
                return unitValue;
            case 3:
                // Integer properties (cases 3, 5, 10, 21 and 22) need an Integer argument; passing
                // a Long with the same number still fails at the cast.
                Integer value4 = (Integer) obj;
                value4.getClass();
                AppPreferences.settings.getClass();
                AppPreferences.tvPlayerDbCorruptionStrikes.setValue(AppPreferences.$$delegatedProperties[23], value4);
                return unitValue;
            case 4:
                Long value5 = (Long) obj;
                value5.getClass();
                AppPreferences.settings.getClass();
                AppPreferences.unscheduledTvGuideUpdateTime.setValue(AppPreferences.$$delegatedProperties[10], value5);
                return unitValue;
            case 5:
                Integer value6 = (Integer) obj;
                value6.getClass();
                AppPreferences.settings.getClass();
                AppPreferences.p30Value.setValue(AppPreferences.$$delegatedProperties[3], value6);
                return unitValue;
            case 6:
                Long value7 = (Long) obj;
                value7.getClass();
                AppPreferences.settings.getClass();
                AppPreferences.updateProgramDetailsCounter.setValue(AppPreferences.$$delegatedProperties[17], value7);
                return unitValue;
            case 7:
                Long value8 = (Long) obj;
                value8.getClass();
                AppPreferences.settings.getClass();
                AppPreferences.clearLogosCacheCounter.setValue(AppPreferences.$$delegatedProperties[16], value8);
                return unitValue;
            case 8:
                Long value9 = (Long) obj;
                value9.getClass();
                AppPreferences.settings.getClass();
                AppPreferences.restartPlaybackCounter.setValue(AppPreferences.$$delegatedProperties[20], value9);
                return unitValue;
            case 9:
                Boolean value10 = (Boolean) obj;
                value10.getClass();
                AppPreferences.settings.getClass();
                AppPreferences.migrateFts.setValue(AppPreferences.$$delegatedProperties[7], value10);
                return unitValue;
            case 10:
                Integer value11 = (Integer) obj;
                value11.getClass();
                AppPreferences.settings.getClass();
                AppPreferences.tvgProgramsBgMigrationVersion.setValue(AppPreferences.$$delegatedProperties[21], value11);
                return unitValue;
            case 11:
                // String branches (cases 11, 12, 16 and 20) skip the getClass check, so a null
                // argument goes through to setValue unchanged.
                String value12 = (String) obj;
                AppPreferences.settings.getClass();
                AppPreferences.tiviMateAccount.setValue(AppPreferences.$$delegatedProperties[12], value12);
                return unitValue;
            case 12:
                String value13 = (String) obj;
                AppPreferences.settings.getClass();
                AppPreferences.stalkerMacAddress.setValue(AppPreferences.$$delegatedProperties[11], value13);
                return unitValue;
            case 13:
                Long value14 = (Long) obj;
                value14.getClass();
                AppPreferences.settings.getClass();
                AppPreferences.recordingStatusCounter.setValue(AppPreferences.$$delegatedProperties[18], value14);
                return unitValue;
            case 14:
                Long value15 = (Long) obj;
                value15.getClass();
                AppPreferences.settings.getClass();
                AppPreferences.lastOptimizeFtsTime.setValue(AppPreferences.$$delegatedProperties[9], value15);
                return unitValue;
            case 15:
                Long value16 = (Long) obj;
                value16.getClass();
                AppPreferences.settings.getClass();
                AppPreferences.lastMaintainEpgTime.setValue(AppPreferences.$$delegatedProperties[8], value16);
                return unitValue;
            case 16:
                String value17 = (String) obj;
                AppPreferences.settings.getClass();
                AppPreferences.p20Value.setValue(AppPreferences.$$delegatedProperties[2], value17);
                return unitValue;
            case 17:
                Long value18 = (Long) obj;
                value18.getClass();
                AppPreferences.settings.getClass();
                AppPreferences.p11Value.setValue(AppPreferences.$$delegatedProperties[1], value18);
                return unitValue;
            case 18:
                Boolean value19 = (Boolean) obj;
                value19.getClass();
                AppPreferences.settings.getClass();
                AppPreferences.checkOverlayPermission.setValue(AppPreferences.$$delegatedProperties[6], value19);
                return unitValue;
            case 19:
                Boolean value20 = (Boolean) obj;
                value20.getClass();
                AppPreferences.settings.getClass();
                AppPreferences.checkRemovableStoragePermission.setValue(AppPreferences.$$delegatedProperties[5], value20);
                return unitValue;
            case 20:
                String value21 = (String) obj;
                AppPreferences.settings.getClass();
                AppPreferences.deviceName.setValue(AppPreferences.$$delegatedProperties[13], value21);
                return unitValue;
            case 21:
                Integer value22 = (Integer) obj;
                value22.getClass();
                AppPreferences.settings.getClass();
                AppPreferences.p40Value.setValue(AppPreferences.$$delegatedProperties[4], value22);
                return unitValue;
            case 22:
                Integer value23 = (Integer) obj;
                value23.getClass();
                AppPreferences.settings.getClass();
                AppPreferences.acceptedTermsOfUseVersion.setValue(AppPreferences.$$delegatedProperties[22], value23);
                return unitValue;
            case 23:
                Long value24 = (Long) obj;
                value24.getClass();
                AppPreferences.settings.getClass();
                AppPreferences.customRecordingInfoCounter.setValue(AppPreferences.$$delegatedProperties[19], value24);
                return unitValue;
            default:
                // The fallback expects a Byte; a null or any other type throws here.
                Byte b = (Byte) obj;
                b.getClass();
                // The %02x conversion prints a negative byte as its unsigned value, so -1 gives
                // ff, and pads small values, so 10 gives 0a.
                Byte valueOf = Byte.valueOf(b.byteValue());
                // Arrays.copyOf builds the one-element varargs array for format; this is the only
                // branch whose result is a String rather than UnitValue.
                return String.format("%02x", Arrays.copyOf(new Object[]{valueOf}, 1));
        }
    }
}
