/*
 * Adapts several preference fragments to one string key-value store: kind picks which fragment
 * class target is cast to, and setValue and getValue route each key to that fragment's fields or
 * view model. Kinds 0 to 3 hold a single value and ignore the key, while kind 4 and the default
 * branch map named keys to fields. A write either updates fields and then refreshes or commits the
 * fragment, or launches a coroutine on the view model's scope. The target must be an instance of
 * the class its kind expects, or the cast throws ClassCastException.
 */
package unnamed;

import com.galtelio.QrLogin;

public final class SettingValueAccessor extends PreferenceValueStore {
    public final BasePreferenceFragment target;
    /**
     * Selects the branch in both methods; values other than 0 to 4 fall to the default branch.
     */
    public final int kind;

    public SettingValueAccessor(BasePreferenceFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void setValue(String key, String value) {
        BasePreferenceFragment fragment = target;
        switch (kind) {
            // A null value changes nothing and skips refresh; an unknown key still triggers
            // refresh with no field changed.
            default:
                SettingsFragment6 f = (SettingsFragment6) fragment;
                if (value != null) {
                    switch (key) {
                        case "username":
                            f.summaryText = value;
                            break;
                        case "serverAddress":
                            f.titleText = value;
                            break;
                        case "password":
                            f.defaultValue = value;
                            break;
                    }
                    f.refresh();
                }
                return;
            case 0:
                // A blank or null name is dropped and no job starts; otherwise the name is handed
                // to a coroutine on the view model's scope.
                if (value != null && !TextUtils2.isBlank(value)) {
                    ChannelGroupRepository entryVm = ((ChannelSettingsFragment2) fragment).getViewModel();
                    CoroutineLauncher.launch(CoroutineScopeUtils.scopeOf(entryVm), null, 0,
                            new BackupRestoreCoroutine(entryVm, value, null, 13), 3);
                }
                return;
            case 1:
                ScheduleEditFragment scheduleFrag = (ScheduleEditFragment) fragment;
                // Only a changed name is stored, and storing it turns off automatic name
                // generation before the enabled state is recomputed.
                if (value != null && !NativeBridge.areEqual(scheduleFrag.name, value)) {
                    scheduleFrag.name = value;
                    scheduleFrag.shouldGenerateName = false;
                    scheduleFrag.updateScheduleEnabled();
                }
                return;
            case 3:
                PlaylistSettingsFragment playlistFrag = (PlaylistSettingsFragment) fragment;
                // Unlike the other kinds, a null value still launches the save job with a null
                // name; non-null text is trimmed first, so "  News " becomes "News".
                String trimmed = null;
                if (value != null) {
                    trimmed = TextUtils2.trimText(value).toString();
                }
                PlaylistViewModel vm = playlistFrag.getViewModel();
                CoroutineLauncher.launch(CoroutineScopeUtils.scopeOf(vm), null, 0,
                        new SaveIfChangedLambda(vm, trimmed, null, 1), 3);
                return;
            case 2:
                GroupSettingsFragment groupFrag = (GroupSettingsFragment) fragment;
                if (value != null && !TextUtils2.isBlank(value)) {
                    ChannelListViewModel mainVm = groupFrag.getMainViewModel();
                    ResultValue groupInfo = groupFrag.groupInfo;
                    // The group id comes from groupInfo.options and stays null when either is
                    // missing; the job is launched with it anyway.
                    Long channelId = null;
                    if (groupInfo != null) {
                        ChannelGroupOptions channel = groupInfo.options;
                        if (channel != null) {
                            channelId = channel.groupId;
                        }
                    }
                    CoroutineLauncher.launch(CoroutineScopeUtils.scopeOf(mainVm), null, 0,
                            new GroupSettingsJob(channelId, mainVm, value, null, 27), 3);
                }
                return;
            case 4:
                StalkerSettings stalkerSettings = (StalkerSettings) fragment;
                if (value != null) {
                    switch (key) {
                        case "username":
                            stalkerSettings.username = value;
                            break;
                        case "serverAddress":
                            stalkerSettings.serverAddress = value;
                            break;
                        case "deviceId2":
                            stalkerSettings.deviceId2 = value;
                            break;
                        case "serialNumber":
                            stalkerSettings.serialNumber = value;
                            break;
                        case "deviceId":
                            stalkerSettings.deviceId = value;
                            break;
                        case "password":
                            stalkerSettings.password = value;
                            break;
                        case "macAddress":
                            stalkerSettings.macAddress = value;
                            // A non-empty MAC address is also copied into QrLogin.deviceMac, so
                            // that static field holds the last address entered here.
                            if (value != null && value.length() > 0) {
                                QrLogin.deviceMac = value;
                            }
                            break;
                    }
                    // Commit runs after every non-null write, even when the key matched no field.
                    stalkerSettings.commit();
                }
        }
    }

    @Override
    public final String getValue(String key, String defaultValue) {
        BasePreferenceFragment fragment = target;
        switch (kind) {
            default:
                SettingsFragment6 f = (SettingsFragment6) fragment;
                // Reads the same three fields that setValue writes, so a value written under one
                // of these keys reads back under it.
                switch (key) {
                    case "username":
                        return f.summaryText;
                    case "serverAddress":
                        return f.titleText;
                    case "password":
                        return f.defaultValue;
                    default:
                        return defaultValue;
                }
            case 0:
                // Returns null when the settings state or its channel is null; the key and default
                // are ignored.
                String name = null;
                ChannelSettingsState entryInfo = ((ChannelSettingsFragment2) fragment).settings;
                if (entryInfo != null) {
                    ChannelForPlayer entry = entryInfo.channel;
                    if (entry != null) {
                        name = entry.displayName;
                    }
                }
                return name;
            case 1:
                return ((ScheduleEditFragment) fragment).name;
            case 3:
                // Reads the current playlist from the view model's playlists holder; when it holds
                // none, the result is null.
                Playlist current = (Playlist) ((PlaylistSettingsFragment) fragment)
                        .getViewModel().playlists.getValue();
                return current != null ? current.name : null;
            case 2:
                String sourceUrl = null;
                ResultValue groupInfo = ((GroupSettingsFragment) fragment).groupInfo;
                if (groupInfo != null) {
                    ChannelGroupRow2 row = groupInfo.groupRow;
                    if (row != null) {
                        sourceUrl = row.getName();
                    }
                }
                // Never null: a missing group, row or name yields "".
                return sourceUrl == null ? "" : sourceUrl;
            case 4:
                StalkerSettings stalkerSettings = (StalkerSettings) fragment;
                switch (key) {
                    case "username": return stalkerSettings.username;
                    case "serverAddress": return stalkerSettings.serverAddress;
                    case "deviceId2": return stalkerSettings.deviceId2;
                    case "serialNumber": return stalkerSettings.serialNumber;
                    case "deviceId": return stalkerSettings.deviceId;
                    case "password": return stalkerSettings.password;
                    case "macAddress": return stalkerSettings.macAddress;
                    default: return defaultValue;
                }
        }
    }
}
