/*
 * Keeps the app's user settings and remembered state as typed delegates over the default
 * SharedPreferences, all reached through one Kotlin object that Java code sees as static members.
 * init has to run first: until it does, context and preferences throw IllegalStateException. Each
 * setting pairs a delegate, built with its key and a starting value, with accessors in whichever
 * form its callers use: a Kotlin var, a get and set pair, an is-function, or the delegate itself
 * as a public static field. The listener methods register on the same preferences object, and
 * setLastPlayback writes four playback values in one call.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

/**
 * The app's settings. Every value lives in the default SharedPreferences, under the key that the
 * preference screens (res/xml/settings_*.xml) give the same setting, so a value set on a screen is
 * the value read here. Each setting is a [PrefDelegate]; [PROPERTIES] holds one reference per
 * setting in declaration order, and callers hand entry n back to the delegate of setting n.
 * Several callers reach one delegate under their own field name: those fields are the same object.
 * A slot with a comment only is a setting that nothing here reads (its screen stores and shows it);
 * it keeps its place in [PROPERTIES].
 */
object AppSettings {
    /**
     * Null until init runs. It holds the application context rather than whatever was passed in,
     * so an activity handed to init is not kept alive by this object for the life of the process.
     */
    private var appContext: Context? = null

    /** Hands in the context whose default SharedPreferences hold the settings. */
    @JvmStatic
    fun init(context: Context) {
        // When applicationContext is null, the given context is kept instead. Calling init a
        // second time replaces the stored context; nothing here refuses a repeat call.
        appContext = context.applicationContext ?: context
    }

    /**
     * Every read of the preferences goes through this getter. Code that touches a setting before
     * init therefore fails at this point with IllegalStateException and the message below, rather
     * than with a null pointer somewhere deeper.
     */
    internal val context: Context
        get() = appContext ?: throw IllegalStateException("AppSettings.init was not called")

    @JvmStatic
    val preferences: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(context)

    /** Kotlin callers name the object itself INSTANCE, as Java callers do. */
    val INSTANCE: AppSettings
        get() = this

    /**
     * instance, settings, sessionSettings and DEFAULT are public static fields that all hold this
     * one object. Code that reaches for any of these names gets the singleton itself, and any two
     * of them compare equal with ===.
     */
    @JvmField val instance: AppSettings = this
    @JvmField val settings: AppSettings = this
    /**
     * sessionSettings is not a separate store for the session: it is this object, so writes made
     * through it go to the same default preferences and outlive the session.
     */
    @JvmField val sessionSettings: AppSettings = this
    /**
     * DEFAULT is the object itself, not a set of default values; reading a setting through it
     * returns the stored value.
     */
    @JvmField val DEFAULT: AppSettings = this

    /**
     * Registers on the default preferences. SharedPreferences keeps only a weak reference to the
     * listener, so the caller has to hold a strong one of its own, in a field rather than as a
     * lambda made inline; otherwise the callback can stop firing after a garbage collection.
     */
    fun addPrefsListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) =
        preferences.registerOnSharedPreferenceChangeListener(listener)

    /**
     * Pass the same listener object that was registered. A lambda with the same body is a
     * different object, and removing it leaves the original registered.
     */
    fun removePrefsListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) =
        preferences.unregisterOnSharedPreferenceChangeListener(listener)

    /**
     * Another name for addPrefsListener; registering through either name is one registration on
     * the same preferences object.
     */
    fun registerListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) =
        addPrefsListener(listener)

    /**
     * Another name for removePrefsListener; it undoes a registration made under any of the
     * register names.
     */
    fun unregisterListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) =
        removePrefsListener(listener)

    /**
     * A third name for the same registration as addPrefsListener.
     */
    fun register(listener: SharedPreferences.OnSharedPreferenceChangeListener) = addPrefsListener(listener)

    /**
     * A third name for the same removal as removePrefsListener.
     */
    fun unregister(listener: SharedPreferences.OnSharedPreferenceChangeListener) = removePrefsListener(listener)

    /** Turns parental control on or off (it is turned on once a PIN is set). */
    @JvmStatic
    fun setParentalControlsEnabled(enabled: Boolean) = parentalControlsEnabledPref.set(enabled)

    // 0: "playlistsSorting"
    @JvmField val playlistsSortingPref = PrefDelegate<Int>("playlistsSorting", 0)
    /**
     * The delegate is also a public static field, so Java code can write this setting either
     * through setPlaylistsSorting or through playlistsSortingPref.set. Both paths change the same
     * key.
     */
    var playlistsSorting: Int
        get() = playlistsSortingPref.get()
        set(value) = playlistsSortingPref.set(value)

    // 1: "tvGuideUrl"
    private val tvGuideUrlPref = PrefDelegate<String>("tvGuideUrl", "")
    /**
     * The delegate is private, so from outside this object this var is the only way in. The String
     * starts out empty.
     */
    var tvGuideUrl: String
        get() = tvGuideUrlPref.get()
        set(value) = tvGuideUrlPref.set(value)

    // 2: "lastGroupTypeId"
    private val lastGroupTypeIdPref = PrefDelegate<Int>("lastGroupTypeId", 0)
    /**
     * A read-only function for slot 2. Because the delegate is private, the only writer of this
     * setting is the longOption2 setter below.
     */
    fun getLastGroupTypeId(): Int = lastGroupTypeIdPref.get()
    /**
     * The read-write form of the same setting that getLastGroupTypeId reads. It holds an Int, and
     * a value set here is what getLastGroupTypeId returns next.
     */
    var longOption2: Int
        get() = lastGroupTypeIdPref.get()
        set(value) = lastGroupTypeIdPref.set(value)

    // 3: "defaultTvgSourceId"
    @JvmField val defaultTvgSourceIdPref = PrefDelegate<Long>("defaultTvgSourceId", 0L)
    /**
     * In Java this compiles to getDefaultTvgSourceId(), which is the name a plain getter of the
     * var below would also take.
     */
    fun getDefaultTvgSourceId(): Long = defaultTvgSourceIdPref.get()
    /**
     * The var's getter is renamed to defaultTvgSourceIdValue because a getter named
     * getDefaultTvgSourceId() would clash on the JVM with the function above. The setter keeps the
     * name setDefaultTvgSourceId, and Kotlin code still uses defaultTvgSourceId as a property.
     */
    @get:JvmName("defaultTvgSourceIdValue")
    var defaultTvgSourceId: Long
        get() = defaultTvgSourceIdPref.get()
        set(value) = defaultTvgSourceIdPref.set(value)
    /**
     * A second var over the same Long delegate as defaultTvgSourceId. Java reads it with
     * longOption3Value() and writes it with setLongOption3; a write through either var changes
     * both, because there is one stored value.
     */
    @get:JvmName("longOption3Value")
    var longOption3: Long
        get() = defaultTvgSourceIdPref.get()
        set(value) = defaultTvgSourceIdPref.set(value)

    // 4: "historyMode"
    private val historyModePref = PrefDelegate<Int>("historyMode", 0)
    /**
     * An Int built with 0; the delegate is private, so this var is the only reader and writer
     * outside the object.
     */
    var historyMode: Int
        get() = historyModePref.get()
        set(value) = historyModePref.set(value)

    // 5: "tvGuideUpdateIntervalHours"
    @JvmField val tvGuideUpdateIntervalHoursPref = PrefDelegate<Int>("tvGuideUpdateIntervalHours", 24)
    /**
     * Read-only here. The delegate field is public, so other code writes this setting through
     * tvGuideUpdateIntervalHoursPref.set. The delegate is built with 24, unlike the 0 that most
     * Int settings here start from.
     */
    fun getTvGuideUpdateIntervalHours(): Int = tvGuideUpdateIntervalHoursPref.get()

    // 6: "tvGuideUpdateDelaySeconds"
    @JvmField val tvGuideUpdateDelaySecondsPref = PrefDelegate<Int>("tvGuideUpdateDelaySeconds", 0)
    /**
     * Read-only here, built with 0. Writes go through the public tvGuideUpdateDelaySecondsPref
     * field, which is a separate key from the interval above.
     */
    fun getTvGuideUpdateDelaySeconds(): Int = tvGuideUpdateDelaySecondsPref.get()

    // 7: "daysToKeepTvGuide"
    private val daysToKeepTvGuidePref = PrefDelegate<Int>("daysToKeepTvGuide", 3)
    /**
     * getDaysToKeepTvGuide and the var below read one private delegate, which is built with 3.
     */
    fun getDaysToKeepTvGuide(): Int = daysToKeepTvGuidePref.get()
    /**
     * The getter is renamed to daysToKeepTvGuideValue so that it does not clash on the JVM with
     * getDaysToKeepTvGuide above. The setter is setDaysToKeepTvGuide, and it is the only writer of
     * this setting.
     */
    @get:JvmName("daysToKeepTvGuideValue")
    var daysToKeepTvGuide: Int
        get() = daysToKeepTvGuidePref.get()
        set(value) = daysToKeepTvGuidePref.set(value)

    // 8: "shouldStoreProgramDescriptions"

    // 9: "shouldUpdateTvGuideOnPlaylistsChange"

    // 10: "lastTvGuideUpdateTime"
    @JvmField val lastTvGuideUpdateTimePref = PrefDelegate<Long>("lastTvGuideUpdateTime", 0L)
    /**
     * Backticks let the name contain a dollar sign, which Java code writes as it stands. It is the
     * same Long delegate as lastTvGuideUpdateTimePref, so reads and writes through either field
     * touch one stored value.
     */
    @JvmField val `lastTvGuideUpdateTimePref$delegate` = lastTvGuideUpdateTimePref

    // 11: "lastTvGuideUpdateProgramCount"
    @JvmField val lastTvGuideUpdateProgramCountPref = PrefDelegate<Int>("lastTvGuideUpdateProgramCount", 0)
    /**
     * The same Int delegate as lastTvGuideUpdateProgramCountPref under another field name. A count
     * written through one field is read back through the other.
     */
    @JvmField val `keyScaleFactor$delegate` = lastTvGuideUpdateProgramCountPref

    // 12: "lastTvGuideUpdateSucceeded"
    @JvmField val lastTvGuideUpdateSucceededPref = PrefDelegate<Boolean>("lastTvGuideUpdateSucceeded", false)
    /**
     * The same Boolean delegate as lastTvGuideUpdateSucceededPref, built with false; the two
     * fields cannot hold different values.
     */
    @JvmField val `keyHeightDefault$delegate` = lastTvGuideUpdateSucceededPref

    // 13: "lastTvGuideUpdateFailedUrl"
    @JvmField val lastTvGuideUpdateFailedUrlPref = PrefDelegate<String>("lastTvGuideUpdateFailedUrl", "")
    /**
     * The same String delegate as lastTvGuideUpdateFailedUrlPref; it starts out empty until
     * something is written to that key.
     */
    @JvmField val `lastTvGuideUpdateFailedUrlPref$delegate` = lastTvGuideUpdateFailedUrlPref

    // 14: "logosFolder"
    @JvmField val logosFolderPref = PrefDelegate<String>("logosFolder", "")
    /**
     * Read-only here. The String starts out empty, and writes go through the public
     * logosFolderPref field.
     */
    fun getLogosFolder(): String = logosFolderPref.get()

    // 15: "logosPriority"
    @JvmField val logosPriorityPref = PrefDelegate<Int>("logosPriority", 0)
    /**
     * Read-only here, an Int built with 0. Writes go through the public logosPriorityPref field.
     */
    fun getLogosPriority(): Int = logosPriorityPref.get()

    // 16: "shouldUpdateTvGuideOnAppStart"

    // 17: "areAllPlaylistsExpanded"
    @JvmField val areAllPlaylistsExpandedPref = PrefDelegate<Boolean>("areAllPlaylistsExpanded", false)

    // 18: "lastChannelId"
    @JvmField val lastChannelIdPref = PrefDelegate<Long>("lastChannelId", 0L)
    /**
     * getLastChannelId and the var below read the same Long delegate, which is built with 0L.
     */
    fun getLastChannelId(): Long = lastChannelIdPref.get()
    /**
     * The getter is renamed to lastChannelIdValue so that it stays apart from getLastChannelId on
     * the JVM. Its setter setLastChannelId writes the same key that both getters read.
     */
    @get:JvmName("lastChannelIdValue")
    var lastChannelId: Long
        get() = lastChannelIdPref.get()
        set(value) = lastChannelIdPref.set(value)

    // 19: "backgroundColor"
    @JvmField val backgroundColorPref = PrefDelegate<Int>("backgroundColor", 0)
    /**
     * Returns the stored Int as it is, built with 0; nothing here checks that it is a colour.
     */
    fun getBackgroundColor(): Int = backgroundColorPref.get()

    // 20: "defaultSourceId"
    private val defaultSourceIdPref = PrefDelegate<Long>("defaultSourceId", 0L)
    /**
     * The delegate is private. The explicit get and set functions give Java getDefaultSourceId()
     * and setDefaultSourceId(), with no property in between.
     */
    fun getDefaultSourceId(): Long = defaultSourceIdPref.get()
    /**
     * Writes only the defaultSourceId key. It does not touch defaultTvgSourceId in slot 3, which
     * is a key of its own.
     */
    fun setDefaultSourceId(value: Long) = defaultSourceIdPref.set(value)

    // 21: "lastGroupPlaylistId"
    private val lastGroupPlaylistIdPref = PrefDelegate<Long>("lastGroupPlaylistId", 0L)
    /**
     * A Long built with 0L, reached only through this get and set pair.
     */
    fun getLastGroupPlaylistId(): Long = lastGroupPlaylistIdPref.get()
    /**
     * Writes slot 21 on its own. Nothing in this object keeps it in step with lastGroupId (slot
     * 22) or lastGroupTypeId (slot 2).
     */
    fun setLastGroupPlaylistId(value: Long) = lastGroupPlaylistIdPref.set(value)

    // 22: "lastGroupId"
    private val lastGroupIdPref = PrefDelegate<Long>("lastGroupId", 0L)
    /**
     * A Long var over a private delegate. It is set independently of the group's playlist and type
     * in the two slots above.
     */
    var lastGroupId: Long
        get() = lastGroupIdPref.get()
        set(value) = lastGroupIdPref.set(value)

    // 23: "lastMovieCategoryTypeId"
    @JvmField val lastMovieCategoryTypeIdPref = PrefDelegate<Int>("lastMovieCategoryTypeId", 0)

    // 24: "lastMovieCategoryPlaylistId"
    @JvmField val lastMovieCategoryPlaylistIdPref = PrefDelegate<Long>("lastMovieCategoryPlaylistId", 0L)

    // 25: "lastMovieCategoryId"
    @JvmField val lastMovieCategoryIdPref = PrefDelegate<Long>("lastMovieCategoryId", 0L)

    // 26: "lastSeriesCategoryTypeId"
    @JvmField val lastSeriesCategoryTypeIdPref = PrefDelegate<Int>("lastSeriesCategoryTypeId", 0)
    /**
     * This field is the delegate object, not its value: a caller calls get() or set() on it. It is
     * the same object as lastSeriesCategoryTypeIdPref.
     */
    @JvmField val lastSeriesCategoryTypeId = lastSeriesCategoryTypeIdPref

    // 27: "lastSeriesCategoryPlaylistId"
    @JvmField val lastSeriesCategoryPlaylistIdPref = PrefDelegate<Long>("lastSeriesCategoryPlaylistId", 0L)
    /**
     * timeout is the Long delegate of lastSeriesCategoryPlaylistId under another field name; the
     * same object, not a copy.
     */
    @JvmField val timeout = lastSeriesCategoryPlaylistIdPref

    // 28: "lastSeriesCategoryId"
    @JvmField val lastSeriesCategoryIdPref = PrefDelegate<Long>("lastSeriesCategoryId", 0L)
    /**
     * The same Long delegate as lastSeriesCategoryIdPref, exposed as the delegate object rather
     * than as a value.
     */
    @JvmField val lastSeriesCategoryId = lastSeriesCategoryIdPref

    // The series and the episode (its xcId) last played, which SeriesRepository's next and previous
    // episode start from; kept beside the last categories, outside the indexed list below.
    @JvmField val lastSeriesIdPref = PrefDelegate<Long>("lastSeriesId", 0L)
    /**
     * The delegate field is public as well, so Java can reach this setting both as
     * lastSeriesIdPref and through getLastSeriesId/setLastSeriesId. It is a Long built with 0L.
     */
    var lastSeriesId: Long
        get() = lastSeriesIdPref.get()
        set(value) = lastSeriesIdPref.set(value)

    /**
     * An Int delegate, unlike lastSeriesId's Long; the episode is kept under the key
     * "lastEpisodeId".
     */
    @JvmField val lastEpisodeIdPref = PrefDelegate<Int>("lastEpisodeId", 0)
    /**
     * Reads and writes the Int of lastEpisodeIdPref. Setting the series does not reset it, so the
     * two are written separately.
     */
    var lastEpisodeId: Int
        get() = lastEpisodeIdPref.get()
        set(value) = lastEpisodeIdPref.set(value)

    // 29: "lastRecordingId"
    @JvmField val lastRecordingIdPref = PrefDelegate<Long>("lastRecordingId", 0L)

    // 30: "intSetting30"
    @JvmField val intSetting30 = PrefDelegate<Int>("intSetting30", 0)
    /**
     * The delegate field carries no Pref suffix, so in Java AppSettings.intSetting30 is the
     * delegate object and getIntSetting30() is its value.
     */
    fun getIntSetting30(): Int = intSetting30.get()

    // 31: "cacheDurationMillis"
    @JvmField val cacheDurationMillis = PrefDelegate<Long>("cacheDurationMillis", 0L)
    /**
     * As with intSetting30, cacheDurationMillis names the Long delegate and this function returns
     * its value. It is read-only here and built with 0L.
     */
    fun getCacheDurationMillis(): Long = cacheDurationMillis.get()

    // 32: "padding"
    @JvmField val paddingPref = PrefDelegate<Int>("padding", 0)

    // 33: "lastVodExtension"
    @JvmField val lastVodExtensionPref = PrefDelegate<String>("lastVodExtension", "")

    // 34: "stringSetting34"
    @JvmField val stringSetting34 = PrefDelegate<String>("stringSetting34", "")

    // 35: "groupsPreviewEnabled"
    private val groupsPreviewEnabledPref = PrefDelegate<Boolean>("groupsPreviewEnabled", false)
    /**
     * A Boolean built with false. The delegate is private and only read here, so nothing in this
     * object writes it.
     */
    fun getGroupsPreviewEnabled(): Boolean = groupsPreviewEnabledPref.get()

    // 36: "fontSize"
    @JvmField val fontSizePref = PrefDelegate<Int>("fontSize", 1)
    /**
     * Built with 1. The same delegate is read by getChannelsFontSize below, so the two functions
     * always return the same number.
     */
    fun getFontSize(): Int = fontSizePref.get()

    // 37: "recentChannelCount"
    @JvmField val recentChannelCountPref = PrefDelegate<Int>("recentChannelCount", 10)
    /**
     * Built with 10; returned as stored, with no bounds checked here.
     */
    fun getRecentChannelCount(): Int = recentChannelCountPref.get()

    // 38: "recentChannelsDelay"
    @JvmField val recentChannelsDelayPref = PrefDelegate<Int>("recentChannelsDelay", 0)
    /**
     * An Int built with 0; writes go through the public recentChannelsDelayPref field.
     */
    fun getRecentChannelsDelay(): Int = recentChannelsDelayPref.get()

    // 39: "showHistoryEpisodes"
    private val showHistoryEpisodesPref = PrefDelegate<Boolean>("showHistoryEpisodes", true)
    /**
     * Built with true. The delegate is private, so this var is the only reader and writer.
     */
    var showHistoryEpisodes: Boolean
        get() = showHistoryEpisodesPref.get()
        set(value) = showHistoryEpisodesPref.set(value)

    // 40: "historyDayCount"
    @JvmField val historyDayCountPref = PrefDelegate<Int>("historyDayCount", 0)
    /**
     * An Int built with 0, read-only here; writes go through historyDayCountPref.
     */
    fun getHistoryDayCount(): Int = historyDayCountPref.get()

    // 41: "historyProgramsDelay"
    @JvmField val historyProgramsDelayPref = PrefDelegate<Int>("historyProgramsDelay", 0)
    /**
     * An Int built with 0, read-only here; writes go through historyProgramsDelayPref.
     */
    fun getHistoryProgramsDelay(): Int = historyProgramsDelayPref.get()

    // 42: "showCatchup"
    private val showCatchupPref = PrefDelegate<Boolean>("showCatchup", true)
    /**
     * Built with true; a private delegate reached only through this var.
     */
    var showCatchup: Boolean
        get() = showCatchupPref.get()
        set(value) = showCatchupPref.set(value)

    // 43: "language"
    private val languagePref = PrefDelegate<String>("language", "")
    /**
     * A String that starts out empty; the delegate is private, so this pair is the only way in.
     */
    fun getLanguage(): String = languagePref.get()
    /**
     * Stores the String as given, with no check here that it names a known language.
     */
    fun setLanguage(value: String) = languagePref.set(value)

    // 44: "option44"
    private val option44Pref = PrefDelegate<Boolean>("option44", false)
    /**
     * A Boolean built with false. It is private and read-only here, so no code shown writes it.
     */
    fun isOption44(): Boolean = option44Pref.get()

    // 45: "isAnimatedChannelsScrolling"
    private val isAnimatedChannelsScrollingPref = PrefDelegate<Boolean>("isAnimatedChannelsScrolling", true)
    /**
     * isAnimated and isAnimatedChannelsScrolling both read slot 45, which is built with true.
     */
    fun isAnimated(): Boolean = isAnimatedChannelsScrollingPref.get()
    /**
     * Returns the same value as isAnimated; the two functions are interchangeable.
     */
    fun isAnimatedChannelsScrolling(): Boolean = isAnimatedChannelsScrollingPref.get()

    // 46: "uiTransparency"
    private val uiTransparencyPref = PrefDelegate<Int>("uiTransparency", 0)
    /**
     * An Int built with 0, behind a private delegate.
     */
    fun getUiTransparency(): Int = uiTransparencyPref.get()
    /**
     * The only writer of slot 46 in this object.
     */
    fun setUiTransparency(value: Int) = uiTransparencyPref.set(value)

    // 47: "channelsFontSize"
    private val channelsFontSizePref = PrefDelegate<Int>("channelsFontSize", 1)
    /** The font size the font size screen stores ("fontSize", 36), which the appearance screen's row shows. */
    fun getChannelsFontSize(): Int = fontSizePref.get()

    // 48: "uiScale"
    private val uiScalePref = PrefDelegate<Int>("uiScale", 0)
    /**
     * A function rather than a property, so Java calls uiScale(), not getUiScale(). It is built
     * with 0.
     */
    fun uiScale(): Int = uiScalePref.get()

    // 49: "option49"
    private val option49Pref = PrefDelegate<Boolean>("option49", false)
    /**
     * A Boolean built with false; private and read-only here.
     */
    fun isOption49(): Boolean = option49Pref.get()

    // 50: "showChannelNumbers"
    private val showChannelNumbersPref = PrefDelegate<Boolean>("showChannelNumbers", false)
    /**
     * A Boolean built with false; private, with no setter here.
     */
    fun getShowChannelNumbers(): Boolean = showChannelNumbersPref.get()

    // 51: "labelTextShown"
    @JvmField val labelTextShownPref = PrefDelegate<Boolean>("labelTextShown", false)

    // 52: "showProgramsWithChannels"
    private val showProgramsWithChannelsPref = PrefDelegate<Boolean>("showProgramsWithChannels", true)
    /**
     * Built with true; a private delegate reached only through this var.
     */
    var showProgramsWithChannels: Boolean
        get() = showProgramsWithChannelsPref.get()
        set(value) = showProgramsWithChannelsPref.set(value)

    // 53: "showProgramInfoWithChannels"
    private val showProgramInfoWithChannelsPref = PrefDelegate<Boolean>("showProgramInfoWithChannels", true)
    /**
     * Built with true, and a key separate from showProgramsWithChannels: turning one off leaves
     * the other as it was.
     */
    var showProgramInfoWithChannels: Boolean
        get() = showProgramInfoWithChannelsPref.get()
        set(value) = showProgramInfoWithChannelsPref.set(value)

    // 54: "panelCornerRadius"
    private val panelCornerRadiusPref = PrefDelegate<Int>("panelCornerRadius", 0)
    /**
     * An Int built with 0, read and written through this var only.
     */
    var panelCornerRadius: Int
        get() = panelCornerRadiusPref.get()
        set(value) = panelCornerRadiusPref.set(value)

    // 55: "defaultStartNumber"
    private val defaultStartNumberPref = PrefDelegate<Int>("defaultStartNumber", 1)
    /**
     * Built with 1, unlike most Int settings here, which start from 0.
     */
    var defaultStartNumber: Int
        get() = defaultStartNumberPref.get()
        set(value) = defaultStartNumberPref.set(value)

    // 56: "keepPreviewOpen"
    private val keepPreviewOpenPref = PrefDelegate<Boolean>("keepPreviewOpen", false)
    /**
     * A Boolean built with false; private, so this var is its only accessor.
     */
    var keepPreviewOpen: Boolean
        get() = keepPreviewOpenPref.get()
        set(value) = keepPreviewOpenPref.set(value)

    // 57: "keepChannelListOpen"
    private val keepChannelListOpenPref = PrefDelegate<Boolean>("keepChannelListOpen", false)
    /**
     * A Boolean built with false and a key separate from keepPreviewOpen.
     */
    var keepChannelListOpen: Boolean
        get() = keepChannelListOpenPref.get()
        set(value) = keepChannelListOpenPref.set(value)

    // 58: "playerClockPosition"
    private val playerClockPositionPref = PrefDelegate<Int>("playerClockPosition", 0)
    /**
     * Reads the key "playerClockPosition" under the shorter name getClockPosition. It is built
     * with 0.
     */
    fun getClockPosition(): Int = playerClockPositionPref.get()

    // 59: "previewOnSelect"
    private val previewOnSelectPref = PrefDelegate<Boolean>("previewOnSelect", false)
    /**
     * isPreviewOnSelect and programPreview below reach the same delegate: this function returns
     * the value, while programPreview hands out the delegate itself.
     */
    fun isPreviewOnSelect(): Boolean = previewOnSelectPref.get()
    /** The player's programme list reads this setting as programPreview. */
    val programPreview: PrefDelegate<Boolean> get() = previewOnSelectPref

    // 60: "previewOnSelectInRecordings"
    private val previewOnSelectInRecordingsPref = PrefDelegate<Boolean>("previewOnSelectInRecordings", false)
    /**
     * A key separate from previewOnSelect, built with false.
     */
    fun isPreviewOnSelectInRecordings(): Boolean = previewOnSelectInRecordingsPref.get()

    // 61: "strictMode"
    private val strictModePref = PrefDelegate<Boolean>("strictMode", false)
    /**
     * A Boolean built with false; private and read-only here.
     */
    fun isStrictMode(): Boolean = strictModePref.get()

    // 62: "twoLineProgramTitles"
    private val twoLineProgramTitlesPref = PrefDelegate<Boolean>("twoLineProgramTitles", false)
    /**
     * A Boolean built with false; private, with no setter here.
     */
    fun isTwoLineProgramTitles(): Boolean = twoLineProgramTitlesPref.get()

    // 63: "logoCentered"
    private val logoCenteredPref = PrefDelegate<Boolean>("logoCentered", false)
    /**
     * A Boolean built with false; private and read-only here.
     */
    fun isLogoCentered(): Boolean = logoCenteredPref.get()

    // 64: "skipStepForTimeBarBackward"
    @JvmField val skipStepForTimeBarBackwardPref = PrefDelegate<Int>("skipStepForTimeBarBackward", 10)
    /**
     * Built with 10. The public field lets other code write it; the forward step in slot 65 is a
     * separate key.
     */
    fun getSkipStepForTimeBarBackward(): Int = skipStepForTimeBarBackwardPref.get()

    // 65: "skipStepForTimeBarForward"
    @JvmField val skipStepForTimeBarForwardPref = PrefDelegate<Int>("skipStepForTimeBarForward", 10)
    /**
     * Built with 10, independent of the backward step above.
     */
    fun getSkipStepForTimeBarForward(): Int = skipStepForTimeBarForwardPref.get()

    // 66: "timeshift"
    private val timeshiftPref = PrefDelegate<Boolean>("timeshift", false)
    /**
     * A Boolean built with false; a private delegate with no setter here.
     */
    fun getTimeshift(): Boolean = timeshiftPref.get()

    // 67: "skipStepForRwButton"
    @JvmField val skipStepForRwButtonPref = PrefDelegate<Int>("skipStepForRwButton", 10)
    /**
     * Built with 10. The rewind button's step is a key separate from both time-bar steps.
     */
    fun getSkipStepForRwButton(): Int = skipStepForRwButtonPref.get()

    // 68: "skipStepForFfButton"
    @JvmField val skipStepForFfButtonPref = PrefDelegate<Int>("skipStepForFfButton", 10)
    /**
     * Built with 10. Changing one of the four skip steps leaves the other three as they were.
     */
    fun getSkipStepForFfButton(): Int = skipStepForFfButtonPref.get()

    // 69: "previewShown"
    private val previewShownPref = PrefDelegate<Boolean>("previewShown", false)
    /**
     * A Boolean built with false; private and read-only here.
     */
    fun isPreviewShown(): Boolean = previewShownPref.get()

    // 70: "miniPlayerEnabled"
    private val miniPlayerEnabledPref = PrefDelegate<Boolean>("miniPlayerEnabled", false)
    /**
     * A Boolean built with false; private and read-only here.
     */
    fun isMiniPlayerEnabled(): Boolean = miniPlayerEnabledPref.get()

    // 71: "keepPlayingInBackground"
    private val keepPlayingInBackgroundPref = PrefDelegate<Boolean>("keepPlayingInBackground", false)
    /**
     * A Boolean built with false; private and read-only here.
     */
    fun isKeepPlayingInBackground(): Boolean = keepPlayingInBackgroundPref.get()

    // 72: "pendingRefresh"
    private val pendingRefreshPref = PrefDelegate<Boolean>("pendingRefresh", false)
    /**
     * isPendingRefresh and the var below read one key. On the JVM they are isPendingRefresh() and
     * getPendingRefresh()/setPendingRefresh(), so the names do not clash and no rename is needed.
     */
    fun isPendingRefresh(): Boolean = pendingRefreshPref.get()
    /**
     * The only writer of slot 72 in this object; isPendingRefresh returns what this setter stored.
     */
    var pendingRefresh: Boolean
        get() = pendingRefreshPref.get()
        set(value) = pendingRefreshPref.set(value)

    // 73: "playerPaused"
    private val playerPausedPref = PrefDelegate<Boolean>("playerPaused", false)
    /**
     * A Boolean built with false. It is private and read-only here, so nothing in this object
     * writes it.
     */
    fun isPlayerPaused(): Boolean = playerPausedPref.get()

    // 74: "openTvGuideOnStart"
    private val openTvGuideOnStartPref = PrefDelegate<Boolean>("openTvGuideOnStart", false)
    /**
     * A Boolean built with false, read and written only through this var.
     */
    var openTvGuideOnStart: Boolean
        get() = openTvGuideOnStartPref.get()
        set(value) = openTvGuideOnStartPref.set(value)

    // 75: "intSetting75"
    @JvmField val KEY_TYPE_ALT_MODE = PrefDelegate<Int>("intSetting75", 0)

    // 76: "groupsSorting"
    @JvmField val groupsSortingPref = PrefDelegate<Int>("groupsSorting", 0)
    /**
     * Returns the Int of groupsSortingPref, whose public field is another way to write it.
     */
    fun getGroupsSorting(): Int = groupsSortingPref.get()
    /**
     * The getter is renamed to groupsSortingValue so that it does not clash with getGroupsSorting
     * above; the setter is setGroupsSorting.
     */
    @get:JvmName("groupsSortingValue")
    var groupsSorting: Int
        get() = groupsSortingPref.get()
        set(value) = groupsSortingPref.set(value)

    // 77: "channelsSorting"
    private val channelsSortingPref = PrefDelegate<Int>("channelsSorting", 0)
    /**
     * An Int built with 0, behind a private delegate; a key separate from groupsSorting.
     */
    fun getChannelsSorting(): Int = channelsSortingPref.get()
    /**
     * The only writer of slot 77 here.
     */
    fun setChannelsSorting(value: Int) = channelsSortingPref.set(value)

    // 78: "intSetting78"
    @JvmField val lineLimit2 = PrefDelegate<Int>("intSetting78", 0)

    // 79: "showHiddenGroups"
    private val showHiddenGroupsPref = PrefDelegate<Boolean>("showHiddenGroups", false)
    /**
     * A function, so Java calls showHiddenGroups(). It is built with false and read-only here.
     */
    fun showHiddenGroups(): Boolean = showHiddenGroupsPref.get()

    // 80: "showFavorites"
    private val showFavoritesPref = PrefDelegate<Boolean>("showFavorites", true)
    /**
     * Java sees showFavorites() from this function and getShowFavorites()/setShowFavorites() from
     * the var below. All three use one key, built with true.
     */
    fun showFavorites(): Boolean = showFavoritesPref.get()
    /**
     * The only writer of slot 80; the function above returns what this setter stored.
     */
    var showFavorites: Boolean
        get() = showFavoritesPref.get()
        set(value) = showFavoritesPref.set(value)

    // 81: "showAllChannels"
    private val showAllChannelsPref = PrefDelegate<Boolean>("showAllChannels", true)
    /**
     * isAllChannelsEnabled and the var below read one key, built with true.
     */
    fun isAllChannelsEnabled(): Boolean = showAllChannelsPref.get()
    /**
     * Writes the key that isAllChannelsEnabled reads.
     */
    var showAllChannels: Boolean
        get() = showAllChannelsPref.get()
        set(value) = showAllChannelsPref.set(value)

    // 82: "showPlaylistGroups"
    private val showPlaylistGroupsPref = PrefDelegate<Boolean>("showPlaylistGroups", true)
    /**
     * Reads "showPlaylistGroups", built with true; the delegate is private and nothing here writes
     * it.
     */
    fun isPlaylistGroupsEnabled(): Boolean = showPlaylistGroupsPref.get()

    // 83: "intSetting83"
    @JvmField val KEY_SHORTFORM_ALT_MODE = PrefDelegate<Int>("intSetting83", 0)

    // 84: "selectionColor"
    @JvmField val selectionColorPref = PrefDelegate<Int>("selectionColor", 0)
    /**
     * An Int built with 0. It is a key separate from the Boolean stored under
     * "isWhiteSelectionColor", which isSwipeEnabled reads.
     */
    fun getSelectionColor(): Int = selectionColorPref.get()

    // 85: "boolSetting85"
    @JvmField val boolSetting85 = PrefDelegate<Boolean>("boolSetting85", false)

    // 86: "showAllPlaylists"
    private val showAllPlaylistsPref = PrefDelegate<Boolean>("showAllPlaylists", false)
    /**
     * A Boolean built with false, reached only through this var.
     */
    var showAllPlaylists: Boolean
        get() = showAllPlaylistsPref.get()
        set(value) = showAllPlaylistsPref.set(value)

    // 87: "shouldGroupChannelsByPlaylists"
    private val shouldGroupChannelsByPlaylistsPref = PrefDelegate<Boolean>("shouldGroupChannelsByPlaylists", false)
    /**
     * Reads the key "shouldGroupChannelsByPlaylists" under the name isPlaylistOrderFirst; it is
     * built with false.
     */
    fun isPlaylistOrderFirst(): Boolean = shouldGroupChannelsByPlaylistsPref.get()

    /** Favourites first (223, "showFavoriteChannelsFirst"): ChannelQueries' channel order reads it. */
    fun showFavoriteChannelsFirst(): Boolean = showFavoriteChannelsFirstPref.get()

    // 89: "flagSetting89"
    @JvmField val retryConfigPref = PrefDelegate<Boolean>("flagSetting89", false)
    /**
     * Reads the delegate exposed as retryConfigPref, stored under "flagSetting89" and built with
     * false.
     */
    fun isFlagSetting89(): Boolean = retryConfigPref.get()

    // 90: "showTimestampMarker"
    @JvmField val timestampMarkerDelegate = PrefDelegate<Boolean>("showTimestampMarker", true)

    // 91: "highlightCurrentProgramsInChannelsList"
    @JvmField val highlightSetting = PrefDelegate<Boolean>("highlightCurrentProgramsInChannelsList", true)
    /**
     * The same Boolean delegate as highlightSetting, built with true; both field names reach one
     * stored value.
     */
    @JvmField val highlightTitlesDelegate = highlightSetting

    // 92: "isWhiteSelectionColor"
    private val isWhiteSelectionColorPref = PrefDelegate<Boolean>("isWhiteSelectionColor", false)
    /**
     * Kotlin keeps a property name that starts with "is" for its getter, so Java calls
     * isSwipeEnabled() and setSwipeEnabled(). The value is stored under the key
     * "isWhiteSelectionColor".
     */
    var isSwipeEnabled: Boolean
        get() = isWhiteSelectionColorPref.get()
        set(value) = isWhiteSelectionColorPref.set(value)

    // 93: "viewMode"
    private val viewModePref = PrefDelegate<Int>("viewMode", 0)
    /**
     * An Int built with 0; private and read-only here.
     */
    fun getViewMode(): Int = viewModePref.get()

    // 94: "option94"
    private val option94Pref = PrefDelegate<Boolean>("option94", false)
    /**
     * A Boolean built with false; private and read-only here.
     */
    fun isOption94(): Boolean = option94Pref.get()

    // 95: "showCatchupIconInChannelsList"
    private val showCatchupIconInChannelsListPref = PrefDelegate<Boolean>("showCatchupIconInChannelsList", false)
    /**
     * A Boolean built with false; private and read-only here.
     */
    fun getShowCatchupIconInChannelsList(): Boolean = showCatchupIconInChannelsListPref.get()

    // 96: "showRemainingTime"
    @JvmField val showRemainingTimeDelegate = PrefDelegate<Boolean>("showRemainingTime", false)

    // 97: "showProgress"
    @JvmField val showProgressDelegate = PrefDelegate<Boolean>("showProgress", true)

    // 98: "exactProgress"
    @JvmField val exactProgressDelegate = PrefDelegate<Boolean>("exactProgress", false)

    // 99: "flagSetting99"
    private val flagSetting99Pref = PrefDelegate<Boolean>("flagSetting99", false)
    /**
     * A Boolean built with false; private, with no setter here.
     */
    fun isFlagSetting99(): Boolean = flagSetting99Pref.get()

    // 100: "flagSetting100"
    private val flagSetting100Pref = PrefDelegate<Boolean>("flagSetting100", false)
    /**
     * A Boolean built with false; private, with no setter here.
     */
    fun isFlagSetting100(): Boolean = flagSetting100Pref.get()

    // 101: "flagSetting101"
    private val flagSetting101Pref = PrefDelegate<Boolean>("flagSetting101", false)
    /**
     * A Boolean built with false; private, with no setter here.
     */
    fun isFlagSetting101(): Boolean = flagSetting101Pref.get()

    // 102: "fetchDisabled"
    private val fetchDisabledPref = PrefDelegate<Boolean>("fetchDisabled", false)
    /**
     * A Boolean built with false; private and read-only here.
     */
    fun isFetchDisabled(): Boolean = fetchDisabledPref.get()

    // 103: "tvGuidePreview"
    private val tvGuidePreviewPref = PrefDelegate<Boolean>("tvGuidePreview", false)
    /**
     * Returns the Boolean stored under "tvGuidePreview", the same value as isLive below.
     */
    fun getPoolSize(): Boolean = tvGuidePreviewPref.get()
    /**
     * The only writer of slot 103 in this object; getPoolSize and isLive both return what it
     * stored.
     */
    fun setTvGuidePreview(value: Boolean) = tvGuidePreviewPref.set(value)
    /** Whether a programme chosen in the guide's programme list is previewed (PlayerProgramsFragment). */
    fun isLive(): Boolean = tvGuidePreviewPref.get()

    // 104: "stayOnPlayerChannelsList"
    @JvmField val stayOnPlayerChannelsListPref = PrefDelegate<Boolean>("stayOnPlayerChannelsList", false)

    // 105: "stayOnPlayerChannelsListInPreview"
    @JvmField val stayOnPlayerChannelsListInPreviewPref = PrefDelegate<Boolean>("stayOnPlayerChannelsListInPreview", false)

    // 106: "lastPlaybackName"
    private val lastPlaybackNamePref = PrefDelegate<String>("lastPlaybackName", "")
    /**
     * A String that starts out empty. setLastPlayback does not write it, so it is set apart from
     * the four values that function stores.
     */
    var lastPlaybackName: String
        get() = lastPlaybackNamePref.get()
        set(value) = lastPlaybackNamePref.set(value)

    // 107: "option107"
    private val option107Pref = PrefDelegate<Boolean>("option107", false)
    /**
     * A Boolean built with false; private and read-only here.
     */
    fun isOption107(): Boolean = option107Pref.get()

    // 108: "playerClockTransparency" (0 opaque, 1 to 3 more transparent; the player clock's alpha)
    @JvmField val playerClockTransparencyPref = PrefDelegate<Int>("playerClockTransparency", 0)
    /**
     * Returns the stored Int as it is. The 0 to 3 range noted above is not checked here.
     */
    fun getPlayerClockTransparency(): Int = playerClockTransparencyPref.get()

    // 109: "playerClockSize"
    @JvmField val playerClockSizePref = PrefDelegate<Int>("playerClockSize", 1)
    /**
     * Built with 1; the public field lets other code write it.
     */
    fun getPlayerClockSize(): Int = playerClockSizePref.get()

    // 110: "intSetting110"
    @JvmField val triesPref = PrefDelegate<Int>("intSetting110", 0)

    // 111: "shouldAutoStartApp"
    @JvmField val shouldAutoStartAppPref = PrefDelegate<Boolean>("shouldAutoStartApp", false)
    /**
     * Reads "shouldAutoStartApp", built with false. It is a key separate from the wake-up flag
     * below.
     */
    fun isAutoStartEnabled(): Boolean = shouldAutoStartAppPref.get()

    // 112: "shouldAutoStartAppOnWakeUp"
    @JvmField val shouldAutoStartAppOnWakeUpPref = PrefDelegate<Boolean>("shouldAutoStartAppOnWakeUp", false)
    /** Read beside shouldAutoStartApp: the boot receiver and the start-on-wake-up step follow it. */
    fun isAutoStartOnWakeUpEnabled(): Boolean = shouldAutoStartAppOnWakeUpPref.get()

    // 113: "shouldAutoStartLastChannel"
    private val shouldAutoStartLastChannelPref = PrefDelegate<Boolean>("shouldAutoStartLastChannel", false)
    /**
     * A Boolean built with false; private and read-only here.
     */
    fun isAutoStartLastChannelEnabled(): Boolean = shouldAutoStartLastChannelPref.get()

    // 114: "switchToPipOnHome"
    private val switchToPipOnHomePref = PrefDelegate<Boolean>("switchToPipOnHome", false)
    /**
     * Stored under the key "switchToPipOnHome", built with false.
     */
    var autoPictureInPicture: Boolean
        get() = switchToPipOnHomePref.get()
        set(value) = switchToPipOnHomePref.set(value)

    // 115: "confirmExitBySecondBack"
    private val confirmExitBySecondBackPref = PrefDelegate<Boolean>("confirmExitBySecondBack", false)
    /**
     * Stored under the key "confirmExitBySecondBack", built with false.
     */
    var confirmExit: Boolean
        get() = confirmExitBySecondBackPref.get()
        set(value) = confirmExitBySecondBackPref.set(value)

    // 116: "userAgent"

    // 117: "udpProxy"
    @JvmField val udpProxyDelegate = PrefDelegate<String>("udpProxy", "")

    // 118: "selectSurroundAudioTrackByDefault"

    // 119: "isAudioPassthroughEnabled"
    @JvmField val isAudioPassthroughEnabledPref = PrefDelegate<Boolean>("isAudioPassthroughEnabled", false)

    // 120: "isTunneledPlaybackEnabled"
    @JvmField val isTunneledPlaybackEnabledPref = PrefDelegate<Boolean>("isTunneledPlaybackEnabled", false)

    // 121: "useExternalPlayer"
    private val useExternalPlayerPref = PrefDelegate<Int>("useExternalPlayer", 0)
    /**
     * Returns an Int, not a Boolean: the stored value is a choice number, built with 0.
     */
    fun getUseExternalPlayer(): Int = useExternalPlayerPref.get()

    // 122: "intSetting122"
    @JvmField val KEY_SHORTFORM_QUOTES_HIDE = PrefDelegate<Int>("intSetting122", 0)

    // 123: "playerBufferSize"
    @JvmField val playerBufferSizePref = PrefDelegate<Int>("playerBufferSize", 0)
    /**
     * An Int built with 0, read-only here; writes go through playerBufferSizePref.
     */
    fun getPlayerBufferSize(): Int = playerBufferSizePref.get()

    // 124: "flagSetting124"
    private val flagSetting124Pref = PrefDelegate<Boolean>("flagSetting124", false)
    /**
     * isFlagSetting124 and isAutoRefreshRateEnabled read one key, built with false.
     */
    fun isFlagSetting124(): Boolean = flagSetting124Pref.get()
    /**
     * Returns the same value as isFlagSetting124.
     */
    fun isAutoRefreshRateEnabled(): Boolean = flagSetting124Pref.get()

    // 125: "option125"
    private val option125Pref = PrefDelegate<Boolean>("option125", false)
    /**
     * isOption125 and isAutoFrameRateEnabled read one key, built with false.
     */
    fun isOption125(): Boolean = option125Pref.get()
    /**
     * Returns the same value as isOption125.
     */
    fun isAutoFrameRateEnabled(): Boolean = option125Pref.get()

    // 126: "switchScreenRefreshRate"
    @JvmField val switchScreenRefreshRatePref = PrefDelegate<Boolean>("switchScreenRefreshRate", false)
    /**
     * A Boolean built with false; writes go through the public field.
     */
    fun getSwitchScreenRefreshRate(): Boolean = switchScreenRefreshRatePref.get()

    // 127: "switchRateForHighFpsOnly"

    // 128: "switchScreenResolution"

    // 129: "lastPlaybackType"
    private val lastPlaybackTypePref = PrefDelegate<Int>("lastPlaybackType", 0)
    /**
     * Written by setLastPlayback at the end of this object; private, so that function is the only
     * writer.
     */
    fun getLastPlaybackType(): Int = lastPlaybackTypePref.get()

    // 130: "autoFrameRateDelay"
    @JvmField val autoFrameRateDelayPref = PrefDelegate<Int>("autoFrameRateDelay", 0)
    /**
     * An Int built with 0; writes go through the public autoFrameRateDelayPref.
     */
    fun getAutoFrameRateDelay(): Int = autoFrameRateDelayPref.get()

    // 131: "amlogicFix"
    @JvmField val amlogicFixDelegate = PrefDelegate<Boolean>("amlogicFix", false)

    // 132: "audioDecoderPriority"
    private val audioDecoderPriorityPref = PrefDelegate<Int>("audioDecoderPriority", 0)
    /**
     * An Int built with 0; private and read-only here.
     */
    fun getAudioDecoderPriority(): Int = audioDecoderPriorityPref.get()

    // 133: "videoDecoderPriority"
    @JvmField val videoDecoderPriorityPref = PrefDelegate<Int>("videoDecoderPriority", 0)
    /**
     * An Int built with 0; the public field is the write path.
     */
    fun getVideoDecoderPriority(): Int = videoDecoderPriorityPref.get()

    // 134: "remoteButtonOkAction"
    @JvmField val remoteButtonOkActionPref = PrefDelegate<Int>("remoteButtonOkAction", 0)
    /**
     * Every remote button has its own Int key for a plain press, and some have one for a long
     * press. These getters return the stored action number unchanged.
     */
    fun getRemoteButtonOkAction(): Int = remoteButtonOkActionPref.get()

    // 135: "remoteButtonLongOkAction"
    private val remoteButtonLongOkActionPref = PrefDelegate<Int>("remoteButtonLongOkAction", 0)
    /**
     * The long press of OK is a key separate from the plain press above.
     */
    fun getRemoteButtonLongOkAction(): Int = remoteButtonLongOkActionPref.get()

    // 136: "remoteButtonBackAction"
    private val remoteButtonBackActionPref = PrefDelegate<Int>("remoteButtonBackAction", 0)
    /**
     * Built with 0; private, so nothing in this object writes it.
     */
    fun getRemoteButtonBackAction(): Int = remoteButtonBackActionPref.get()

    // 137: "remoteButtonLongBackAction"
    @JvmField val remoteButtonLongBackActionPref = PrefDelegate<Int>("remoteButtonLongBackAction", 0)
    /**
     * The long press of Back, built with 0; writes go through the public field.
     */
    fun getRemoteButtonLongBackAction(): Int = remoteButtonLongBackActionPref.get()

    // 138: "remoteButtonLeftAction"
    private val remoteButtonLeftActionPref = PrefDelegate<Int>("remoteButtonLeftAction", 0)
    /**
     * The plain press of Left; private and read-only here.
     */
    fun getRemoteButtonLeftAction(): Int = remoteButtonLeftActionPref.get()

    // 139: "remoteButtonLongLeftAction"
    private val remoteButtonLongLeftActionPref = PrefDelegate<Int>("remoteButtonLongLeftAction", 0)
    /**
     * The long press of Left, built with 0.
     */
    fun getRemoteButtonLongLeftAction(): Int = remoteButtonLongLeftActionPref.get()

    // 140: "remoteButtonRightAction"
    private val remoteButtonRightActionPref = PrefDelegate<Int>("remoteButtonRightAction", 2)
    /**
     * Built with 2, unlike most button actions here, which start from 0.
     */
    fun getRemoteButtonRightAction(): Int = remoteButtonRightActionPref.get()
    /**
     * A second var over the right-button delegate. Java reads it with
     * intOption140OrDefault2Value() and writes it with setIntOption140OrDefault2, the only writer
     * of slot 140 in this object.
     */
    @get:JvmName("intOption140OrDefault2Value")
    var intOption140OrDefault2: Int
        get() = remoteButtonRightActionPref.get()
        set(value) = remoteButtonRightActionPref.set(value)

    // 141: "remoteButtonLongRightAction"
    @JvmField val remoteButtonLongRightActionPref = PrefDelegate<Int>("remoteButtonLongRightAction", 0)
    /**
     * The long press of Right, built with 0 rather than the 2 of the plain press.
     */
    fun getRemoteButtonLongRightAction(): Int = remoteButtonLongRightActionPref.get()

    // 142: "remoteButtonDownAction"
    private val remoteButtonDownActionPref = PrefDelegate<Int>("remoteButtonDownAction", 2)
    /**
     * Built with 2, the same starting value as the Right button's plain press.
     */
    fun getRemoteButtonDownAction(): Int = remoteButtonDownActionPref.get()

    // 143: "remoteButtonLongDownAction"
    @JvmField val remoteButtonLongDownActionPref = PrefDelegate<Int>("remoteButtonLongDownAction", 0)
    /**
     * The long press of Down, built with 0.
     */
    fun getRemoteButtonLongDownAction(): Int = remoteButtonLongDownActionPref.get()

    // 144: "remoteButtonUpAction"
    private val remoteButtonUpActionPref = PrefDelegate<Int>("remoteButtonUpAction", 0)
    /**
     * The plain press of Up, built with 0.
     */
    fun getRemoteButtonUpAction(): Int = remoteButtonUpActionPref.get()

    // 145: "remoteButtonLongUpAction"
    @JvmField val remoteButtonLongUpActionPref = PrefDelegate<Int>("remoteButtonLongUpAction", 0)
    /**
     * The long press of Up; writes go through the public field.
     */
    fun getRemoteButtonLongUpAction(): Int = remoteButtonLongUpActionPref.get()

    // 146: "remoteButtonPageDownAction"
    private val remoteButtonPageDownActionPref = PrefDelegate<Int>("remoteButtonPageDownAction", 0)
    /**
     * Page Down, built with 0; private and read-only here.
     */
    fun getRemoteButtonPageDownAction(): Int = remoteButtonPageDownActionPref.get()

    // 147: "remoteButtonPageUpAction"
    @JvmField val remoteButtonPageUpActionPref = PrefDelegate<Int>("remoteButtonPageUpAction", 0)
    /**
     * Page Up, built with 0; writes go through the public field.
     */
    fun getRemoteButtonPageUpAction(): Int = remoteButtonPageUpActionPref.get()

    // 148: "remoteButtonVolumeDownAction"
    @JvmField val remoteButtonVolumeDownActionPref = PrefDelegate<Int>("remoteButtonVolumeDownAction", 0)
    /**
     * Volume Down, built with 0.
     */
    fun getRemoteButtonVolumeDownAction(): Int = remoteButtonVolumeDownActionPref.get()

    // 149: "remoteButtonVolumeUpAction"
    private val remoteButtonVolumeUpActionPref = PrefDelegate<Int>("remoteButtonVolumeUpAction", 0)
    /**
     * Volume Up, built with 0; private and read-only here.
     */
    fun getRemoteButtonVolumeUpAction(): Int = remoteButtonVolumeUpActionPref.get()

    // 150: "remoteButtonMuteAction"
    @JvmField val remoteButtonMuteActionPref = PrefDelegate<Int>("remoteButtonMuteAction", 0)
    /**
     * Mute, built with 0.
     */
    fun getRemoteButtonMuteAction(): Int = remoteButtonMuteActionPref.get()

    // 151: "remoteButtonMenuAction"
    @JvmField val remoteButtonMenuActionPref = PrefDelegate<Int>("remoteButtonMenuAction", 0)
    /**
     * The plain press of Menu, built with 0.
     */
    fun getRemoteButtonMenuAction(): Int = remoteButtonMenuActionPref.get()

    // 152: "remoteButtonLongMenuAction"
    @JvmField val remoteButtonLongMenuActionPref = PrefDelegate<Int>("remoteButtonLongMenuAction", 0)
    /**
     * The long press of Menu, built with 0.
     */
    fun getRemoteButtonLongMenuAction(): Int = remoteButtonLongMenuActionPref.get()

    // 153: "remoteButtonPlayPauseAction"
    @JvmField val remoteButtonPlayPauseActionPref = PrefDelegate<Int>("remoteButtonPlayPauseAction", 0)
    /**
     * The plain press of Play/Pause, built with 0.
     */
    fun getRemoteButtonPlayPauseAction(): Int = remoteButtonPlayPauseActionPref.get()

    // 154: "remoteButtonLongPlayPauseAction"
    private val remoteButtonLongPlayPauseActionPref = PrefDelegate<Int>("remoteButtonLongPlayPauseAction", 0)
    /**
     * The long press of Play/Pause; private and read-only here.
     */
    fun getRemoteButtonLongPlayPauseAction(): Int = remoteButtonLongPlayPauseActionPref.get()

    // 155: "remoteButtonStopAction"
    private val remoteButtonStopActionPref = PrefDelegate<Int>("remoteButtonStopAction", 0)
    /**
     * Stop, built with 0; private and read-only here.
     */
    fun getRemoteButtonStopAction(): Int = remoteButtonStopActionPref.get()

    // 156: "remoteButtonRewindAction"
    private val remoteButtonRewindActionPref = PrefDelegate<Int>("remoteButtonRewindAction", 0)
    /**
     * Rewind, built with 0.
     */
    fun getRemoteButtonRewindAction(): Int = remoteButtonRewindActionPref.get()

    // 157: "remoteButtonFastForwardAction"
    @JvmField val remoteButtonFastForwardActionPref = PrefDelegate<Int>("remoteButtonFastForwardAction", 0)
    /**
     * Fast forward, built with 0; writes go through the public field.
     */
    fun getRemoteButtonFastForwardAction(): Int = remoteButtonFastForwardActionPref.get()

    // 158: "remoteButtonRecordAction"
    private val remoteButtonRecordActionPref = PrefDelegate<Int>("remoteButtonRecordAction", 0)
    /**
     * Record, built with 0; private and read-only here.
     */
    fun getRemoteButtonRecordAction(): Int = remoteButtonRecordActionPref.get()

    // 159: "remoteButtonBackspaceAction"
    @JvmField val remoteButtonBackspaceActionPref = PrefDelegate<Int>("remoteButtonBackspaceAction", 0)
    /**
     * Backspace, built with 0.
     */
    fun getRemoteButtonBackspaceAction(): Int = remoteButtonBackspaceActionPref.get()

    // 160: "remoteButtonInfoAction"
    @JvmField val remoteButtonInfoActionPref = PrefDelegate<Int>("remoteButtonInfoAction", 0)
    /**
     * Info, built with 0.
     */
    fun getRemoteButtonInfoAction(): Int = remoteButtonInfoActionPref.get()

    // 161: "remoteButtonGuideAction"
    private val remoteButtonGuideActionPref = PrefDelegate<Int>("remoteButtonGuideAction", 0)
    /**
     * Guide, built with 0; private and read-only here.
     */
    fun getRemoteButtonGuideAction(): Int = remoteButtonGuideActionPref.get()

    // 162: "remoteButtonRedAction"
    @JvmField val remoteButtonRedActionPref = PrefDelegate<Int>("remoteButtonRedAction", 0)
    /**
     * Red, built with 0; writes go through the public field.
     */
    fun getRemoteButtonRedAction(): Int = remoteButtonRedActionPref.get()

    // 163: "remoteButtonGreenAction"
    @JvmField val remoteButtonGreenActionPref = PrefDelegate<Int>("remoteButtonGreenAction", 0)
    /**
     * Green, built with 0.
     */
    fun getRemoteButtonGreenAction(): Int = remoteButtonGreenActionPref.get()

    // 164: "remoteButtonYellowAction"
    private val remoteButtonYellowActionPref = PrefDelegate<Int>("remoteButtonYellowAction", 0)
    /**
     * Yellow, built with 0; private and read-only here.
     */
    fun getRemoteButtonYellowAction(): Int = remoteButtonYellowActionPref.get()

    // 165: "remoteButtonBlueAction"
    private val remoteButtonBlueActionPref = PrefDelegate<Int>("remoteButtonBlueAction", 0)
    /**
     * Blue, built with 0; private and read-only here.
     */
    fun getRemoteButtonBlueAction(): Int = remoteButtonBlueActionPref.get()

    // 166: "tvGuideRemoteButtonOkAction"
    @JvmField val tvGuideRemoteButtonOkActionPref = PrefDelegate<Int>("tvGuideRemoteButtonOkAction", 0)
    /**
     * The guide's OK action is a key separate from the player's remoteButtonOkAction in slot 134,
     * so each screen keeps its own mapping.
     */
    fun getTvGuideRemoteButtonOkAction(): Int = tvGuideRemoteButtonOkActionPref.get()

    // 167: "tvGuideRemoteButtonLongOkAction"
    private val tvGuideRemoteButtonLongOkActionPref = PrefDelegate<Int>("tvGuideRemoteButtonLongOkAction", 0)
    /**
     * The guide's long OK; it has no var, so nothing in this object writes it.
     */
    fun getTvGuideRemoteButtonLongOkAction(): Int = tvGuideRemoteButtonLongOkActionPref.get()

    // 168: "tvGuideRemoteButtonBackAction"
    @JvmField val tvGuideRemoteButtonBackActionPref = PrefDelegate<Int>("tvGuideRemoteButtonBackAction", 0)
    /**
     * The guide's Back action, which is also readable through the backKey var below.
     */
    fun getTvGuideRemoteButtonBackAction(): Int = tvGuideRemoteButtonBackActionPref.get()
    /**
     * Reads and writes the guide's Back action, not the player's remoteButtonBackAction in slot
     * 136.
     */
    var backKey: Int
        get() = tvGuideRemoteButtonBackActionPref.get()
        set(value) = tvGuideRemoteButtonBackActionPref.set(value)

    // 169: "tvGuideRemoteButtonLongBackAction"
    private val tvGuideRemoteButtonLongBackActionPref = PrefDelegate<Int>("tvGuideRemoteButtonLongBackAction", 0)
    /**
     * The guide's long Back, built with 0, with no var and no writer here.
     */
    fun getTvGuideRemoteButtonLongBackAction(): Int = tvGuideRemoteButtonLongBackActionPref.get()

    // 170: "tvGuideRemoteButtonLeftAction"
    @JvmField val tvGuideRemoteButtonLeftActionPref = PrefDelegate<Int>("tvGuideRemoteButtonLeftAction", 0)
    /**
     * The guide's Left action, also reachable as leftKey.
     */
    fun getTvGuideRemoteButtonLeftAction(): Int = tvGuideRemoteButtonLeftActionPref.get()
    /**
     * Writes the guide's Left key; the player's Left in slot 138 is left as it was.
     */
    var leftKey: Int
        get() = tvGuideRemoteButtonLeftActionPref.get()
        set(value) = tvGuideRemoteButtonLeftActionPref.set(value)

    // 171: "tvGuideRemoteButtonRightAction"
    private val tvGuideRemoteButtonRightActionPref = PrefDelegate<Int>("tvGuideRemoteButtonRightAction", 0)
    /**
     * The guide's Right action, built with 0 rather than the 2 the player's Right starts from.
     */
    fun getTvGuideRemoteButtonRightAction(): Int = tvGuideRemoteButtonRightActionPref.get()
    /**
     * Reads and writes the guide's Right action through a private delegate.
     */
    var rightKey: Int
        get() = tvGuideRemoteButtonRightActionPref.get()
        set(value) = tvGuideRemoteButtonRightActionPref.set(value)

    // 172: "tvGuideRemoteButtonPageDownAction"
    private val tvGuideRemoteButtonPageDownActionPref = PrefDelegate<Int>("tvGuideRemoteButtonPageDownAction", 0)
    /**
     * The guide's Page Down action, which the var below names channelDownKey.
     */
    fun getTvGuideRemoteButtonPageDownAction(): Int = tvGuideRemoteButtonPageDownActionPref.get()
    /**
     * Stored under "tvGuideRemoteButtonPageDownAction"; this var is its only writer here.
     */
    var channelDownKey: Int
        get() = tvGuideRemoteButtonPageDownActionPref.get()
        set(value) = tvGuideRemoteButtonPageDownActionPref.set(value)

    // 173: "tvGuideRemoteButtonPageUpAction"
    @JvmField val tvGuideRemoteButtonPageUpActionPref = PrefDelegate<Int>("tvGuideRemoteButtonPageUpAction", 0)
    /**
     * The guide's Page Up action, which the var below names channelUpKey.
     */
    fun getTvGuideRemoteButtonPageUpAction(): Int = tvGuideRemoteButtonPageUpActionPref.get()
    /**
     * Writes the guide's Page Up key, a key separate from channelDownKey.
     */
    var channelUpKey: Int
        get() = tvGuideRemoteButtonPageUpActionPref.get()
        set(value) = tvGuideRemoteButtonPageUpActionPref.set(value)

    // 174: "tvGuideRemoteButtonMenuAction"
    @JvmField val tvGuideRemoteButtonMenuActionPref = PrefDelegate<Int>("tvGuideRemoteButtonMenuAction", 0)
    /**
     * The guide's plain Menu action.
     */
    fun getTvGuideRemoteButtonMenuAction(): Int = tvGuideRemoteButtonMenuActionPref.get()
    /**
     * Reads and writes the guide's plain Menu action; the long press is menuLongPressKey.
     */
    var menuKey: Int
        get() = tvGuideRemoteButtonMenuActionPref.get()
        set(value) = tvGuideRemoteButtonMenuActionPref.set(value)

    // 175: "tvGuideRemoteButtonLongMenuAction"
    private val tvGuideRemoteButtonLongMenuActionPref = PrefDelegate<Int>("tvGuideRemoteButtonLongMenuAction", 0)
    /**
     * The guide's long Menu action, built with 0.
     */
    fun getTvGuideRemoteButtonLongMenuAction(): Int = tvGuideRemoteButtonLongMenuActionPref.get()
    /**
     * Writes the long-press key, leaving menuKey as it was.
     */
    var menuLongPressKey: Int
        get() = tvGuideRemoteButtonLongMenuActionPref.get()
        set(value) = tvGuideRemoteButtonLongMenuActionPref.set(value)

    // 176: "tvGuideRemoteButtonPlayPauseAction"
    private val tvGuideRemoteButtonPlayPauseActionPref = PrefDelegate<Int>("tvGuideRemoteButtonPlayPauseAction", 0)
    /**
     * The guide's plain Play/Pause action.
     */
    fun getTvGuideRemoteButtonPlayPauseAction(): Int = tvGuideRemoteButtonPlayPauseActionPref.get()
    /**
     * Reads and writes the guide's plain Play/Pause action.
     */
    var playPauseKey: Int
        get() = tvGuideRemoteButtonPlayPauseActionPref.get()
        set(value) = tvGuideRemoteButtonPlayPauseActionPref.set(value)

    // 177: "tvGuideRemoteButtonLongPlayPauseAction"
    private val tvGuideRemoteButtonLongPlayPauseActionPref = PrefDelegate<Int>("tvGuideRemoteButtonLongPlayPauseAction", 0)
    /**
     * The guide's long Play/Pause action.
     */
    fun getTvGuideRemoteButtonLongPlayPauseAction(): Int = tvGuideRemoteButtonLongPlayPauseActionPref.get()
    /**
     * Writes the long-press Play/Pause key of the guide only.
     */
    var playPauseLongPressKey: Int
        get() = tvGuideRemoteButtonLongPlayPauseActionPref.get()
        set(value) = tvGuideRemoteButtonLongPlayPauseActionPref.set(value)

    // 178: "tvGuideRemoteButtonStopAction"
    @JvmField val tvGuideRemoteButtonStopActionPref = PrefDelegate<Int>("tvGuideRemoteButtonStopAction", 0)
    /**
     * The guide's Stop action.
     */
    fun getTvGuideRemoteButtonStopAction(): Int = tvGuideRemoteButtonStopActionPref.get()
    /**
     * Reads and writes the guide's Stop action.
     */
    var stopKey: Int
        get() = tvGuideRemoteButtonStopActionPref.get()
        set(value) = tvGuideRemoteButtonStopActionPref.set(value)

    // 179: "tvGuideRemoteButtonRewindAction"
    private val tvGuideRemoteButtonRewindActionPref = PrefDelegate<Int>("tvGuideRemoteButtonRewindAction", 0)
    /**
     * The guide's Rewind action, which the var below names previousKey.
     */
    fun getTvGuideRemoteButtonRewindAction(): Int = tvGuideRemoteButtonRewindActionPref.get()
    /**
     * Stored under "tvGuideRemoteButtonRewindAction".
     */
    var previousKey: Int
        get() = tvGuideRemoteButtonRewindActionPref.get()
        set(value) = tvGuideRemoteButtonRewindActionPref.set(value)

    // 180: "tvGuideRemoteButtonFastForwardAction"
    private val tvGuideRemoteButtonFastForwardActionPref = PrefDelegate<Int>("tvGuideRemoteButtonFastForwardAction", 0)
    /**
     * The guide's Fast-forward action, which the var below names nextKey.
     */
    fun getTvGuideRemoteButtonFastForwardAction(): Int = tvGuideRemoteButtonFastForwardActionPref.get()
    /**
     * Stored under "tvGuideRemoteButtonFastForwardAction".
     */
    var nextKey: Int
        get() = tvGuideRemoteButtonFastForwardActionPref.get()
        set(value) = tvGuideRemoteButtonFastForwardActionPref.set(value)

    // 181: "tvGuideRemoteButtonRecordAction"
    @JvmField val tvGuideRemoteButtonRecordActionPref = PrefDelegate<Int>("tvGuideRemoteButtonRecordAction", 0)
    /**
     * The guide's Record action.
     */
    fun getTvGuideRemoteButtonRecordAction(): Int = tvGuideRemoteButtonRecordActionPref.get()
    /**
     * Reads and writes the guide's Record action, separate from the player's
     * remoteButtonRecordAction.
     */
    var recordKey: Int
        get() = tvGuideRemoteButtonRecordActionPref.get()
        set(value) = tvGuideRemoteButtonRecordActionPref.set(value)

    // 182: "tvGuideRemoteButtonBackspaceAction"
    private val tvGuideRemoteButtonBackspaceActionPref = PrefDelegate<Int>("tvGuideRemoteButtonBackspaceAction", 0)
    /**
     * The guide's Backspace action, which the var below names deleteKey.
     */
    fun getTvGuideRemoteButtonBackspaceAction(): Int = tvGuideRemoteButtonBackspaceActionPref.get()
    /**
     * Stored under "tvGuideRemoteButtonBackspaceAction".
     */
    var deleteKey: Int
        get() = tvGuideRemoteButtonBackspaceActionPref.get()
        set(value) = tvGuideRemoteButtonBackspaceActionPref.set(value)

    // 183: "tvGuideRemoteButtonInfoAction"
    private val tvGuideRemoteButtonInfoActionPref = PrefDelegate<Int>("tvGuideRemoteButtonInfoAction", 0)
    /**
     * The guide's Info action.
     */
    fun getTvGuideRemoteButtonInfoAction(): Int = tvGuideRemoteButtonInfoActionPref.get()
    /**
     * Reads and writes the guide's Info action.
     */
    var infoKey: Int
        get() = tvGuideRemoteButtonInfoActionPref.get()
        set(value) = tvGuideRemoteButtonInfoActionPref.set(value)

    // 184: "tvGuideRemoteButtonGuideAction"
    @JvmField val tvGuideRemoteButtonGuideActionPref = PrefDelegate<Int>("tvGuideRemoteButtonGuideAction", 0)
    /**
     * The guide's Guide-button action.
     */
    fun getTvGuideRemoteButtonGuideAction(): Int = tvGuideRemoteButtonGuideActionPref.get()
    /**
     * Reads and writes the guide's Guide-button action, separate from the player's slot 161.
     */
    var guideKey: Int
        get() = tvGuideRemoteButtonGuideActionPref.get()
        set(value) = tvGuideRemoteButtonGuideActionPref.set(value)

    // 185: "tvGuideRemoteButtonRedAction"
    private val tvGuideRemoteButtonRedActionPref = PrefDelegate<Int>("tvGuideRemoteButtonRedAction", 0)
    /**
     * The guide's Red action.
     */
    fun getTvGuideRemoteButtonRedAction(): Int = tvGuideRemoteButtonRedActionPref.get()
    /**
     * Reads and writes the guide's Red action.
     */
    var redKey: Int
        get() = tvGuideRemoteButtonRedActionPref.get()
        set(value) = tvGuideRemoteButtonRedActionPref.set(value)

    // 186: "tvGuideRemoteButtonGreenAction"
    @JvmField val tvGuideRemoteButtonGreenActionPref = PrefDelegate<Int>("tvGuideRemoteButtonGreenAction", 0)
    /**
     * The guide's Green action.
     */
    fun getTvGuideRemoteButtonGreenAction(): Int = tvGuideRemoteButtonGreenActionPref.get()
    /**
     * Reads and writes the guide's Green action.
     */
    var greenKey: Int
        get() = tvGuideRemoteButtonGreenActionPref.get()
        set(value) = tvGuideRemoteButtonGreenActionPref.set(value)

    // 187: "tvGuideRemoteButtonYellowAction"
    private val tvGuideRemoteButtonYellowActionPref = PrefDelegate<Int>("tvGuideRemoteButtonYellowAction", 0)
    /**
     * The guide's Yellow action.
     */
    fun getTvGuideRemoteButtonYellowAction(): Int = tvGuideRemoteButtonYellowActionPref.get()
    /**
     * Reads and writes the guide's Yellow action.
     */
    var yellowKey: Int
        get() = tvGuideRemoteButtonYellowActionPref.get()
        set(value) = tvGuideRemoteButtonYellowActionPref.set(value)

    // 188: "tvGuideRemoteButtonBlueAction"
    @JvmField val tvGuideRemoteButtonBlueActionPref = PrefDelegate<Int>("tvGuideRemoteButtonBlueAction", 0)
    /**
     * The guide's Blue action.
     */
    fun getTvGuideRemoteButtonBlueAction(): Int = tvGuideRemoteButtonBlueActionPref.get()
    /**
     * Reads and writes the guide's Blue action, the last of the guide's button keys.
     */
    var blueKey: Int
        get() = tvGuideRemoteButtonBlueActionPref.get()
        set(value) = tvGuideRemoteButtonBlueActionPref.set(value)

    // 189: "isParentalControlsEnabled"
    @JvmField val parentalControlsEnabledPref = PrefDelegate<Boolean>("isParentalControlsEnabled", false)
    /**
     * Returns what setParentalControlsEnabled last stored, built with false. The PIN in slot 195
     * is a separate key, so clearing it here leaves this flag as it was.
     */
    fun isParentalControlsEnabled(): Boolean = parentalControlsEnabledPref.get()

    // 190: "requirePinForSettings"
    private val requirePinForSettingsPref = PrefDelegate<Boolean>("requirePinForSettings", false)
    /**
     * Each place a PIN can guard has a key of its own, all built with false. They are read
     * separately from the main parental switch.
     */
    fun getRequirePinForSettings(): Boolean = requirePinForSettingsPref.get()

    // 191: "requirePinForPlaylists"
    private val requirePinForPlaylistsPref = PrefDelegate<Boolean>("requirePinForPlaylists", false)
    /**
     * Built with false; private and read-only here.
     */
    fun getRequirePinForPlaylists(): Boolean = requirePinForPlaylistsPref.get()

    // 192: "requirePinForTvGuide"
    private val requirePinForTvGuidePref = PrefDelegate<Boolean>("requirePinForTvGuide", false)
    /**
     * Built with false; private and read-only here.
     */
    fun getRequirePinForTvGuide(): Boolean = requirePinForTvGuidePref.get()

    // 193: "requirePinForGroupOptions"
    private val requirePinForGroupOptionsPref = PrefDelegate<Boolean>("requirePinForGroupOptions", false)
    /**
     * Built with false; private and read-only here.
     */
    fun getRequirePinForGroupOptions(): Boolean = requirePinForGroupOptionsPref.get()

    // 194: "requirePinForChannelOptions"
    private val requirePinForChannelOptionsPref = PrefDelegate<Boolean>("requirePinForChannelOptions", false)
    /**
     * Built with false; private and read-only here.
     */
    fun getRequirePinForChannelOptions(): Boolean = requirePinForChannelOptionsPref.get()

    // 195: "parentalPin"
    @JvmField val parentalPinPref = PrefDelegate<String>("parentalPin", "")
    /**
     * parentalPin is the delegate object, not the PIN text; getParentalPin() returns the text. The
     * String starts out empty.
     */
    @JvmField val parentalPin = parentalPinPref
    /**
     * Returns the stored String as it is, with no format check here.
     */
    fun getParentalPin(): String = parentalPinPref.get()

    // 196: "pinInputMethod"
    @JvmField val pinInputMethodPref = PrefDelegate<Int>("pinInputMethod", 0)
    /**
     * An Int built with 0; writes go through the public field.
     */
    fun getPinInputMethod(): Int = pinInputMethodPref.get()

    // 197: "dontRequirePinAfterUnlocking"
    @JvmField val dontRequirePinAfterUnlockingPref = PrefDelegate<Int>("dontRequirePinAfterUnlocking", 0)
    /**
     * An Int, not a Boolean, built with 0; returned as stored.
     */
    fun getDontRequirePinAfterUnlocking(): Int = dontRequirePinAfterUnlockingPref.get()

    // 198: "dontRequireForChannelsOnly"
    private val dontRequireForChannelsOnlyPref = PrefDelegate<Boolean>("dontRequireForChannelsOnly", false)
    /**
     * A Boolean built with false; private and read-only here.
     */
    fun getDontRequireForChannelsOnly(): Boolean = dontRequireForChannelsOnlyPref.get()

    // 199: "lastUnlockTime"
    @JvmField val longSetting199Pref = PrefDelegate<Long>("lastUnlockTime", 0L)

    // 200: "cacheTtl"
    @JvmField val cacheTtl = PrefDelegate<Long>("cacheTtl", 0L)

    // 201: "alwaysShowClosedCaptions"
    @JvmField val alwaysShowClosedCaptionsPref = PrefDelegate<Boolean>("alwaysShowClosedCaptions", false)
    /**
     * A Boolean built with false; writes go through the public field.
     */
    fun getAlwaysShowClosedCaptions(): Boolean = alwaysShowClosedCaptionsPref.get()

    // 202: "aspectRatio"
    @JvmField val intSetting202Pref = PrefDelegate<Int>("aspectRatio", 0)

    // 203: "aspectRatioZoom"
    @JvmField val intSetting203Pref = PrefDelegate<Int>("aspectRatioZoom", 0)

    // 204: "intSetting204"
    @JvmField val intSetting204Pref = PrefDelegate<Int>("intSetting204", 0)

    // 205: "useVoiceSearch"
    @JvmField val useVoiceSearchPref = PrefDelegate<Boolean>("useVoiceSearch", false)
    /**
     * The same Boolean delegate as useVoiceSearchPref, built with false.
     */
    @JvmField val useVoiceSearch = useVoiceSearchPref

    // 206: "hideGroupConfirmation"
    @JvmField val hideGroupConfirmationPref = PrefDelegate<Boolean>("hideGroupConfirmation", true)
    /**
     * The same delegate as hideGroupConfirmationPref, built with true.
     */
    @JvmField val hideGroupConfirmation = hideGroupConfirmationPref

    // 207: "confirmHideChannel"
    @JvmField val confirmHideChannelPref = PrefDelegate<Boolean>("confirmHideChannel", true)
    /**
     * The same delegate as confirmHideChannelPref, built with true.
     */
    @JvmField val confirmHideChannel = confirmHideChannelPref

    // 208: "askDownloadOptions"
    @JvmField val askDownloadOptionsDelegate = PrefDelegate<Boolean>("askDownloadOptions", true)

    // 209: "stringSetting209"
    @JvmField val connection = PrefDelegate<String>("stringSetting209", "")

    // 210: "preferSearchScreen"
    private val preferSearchScreenPref = PrefDelegate<Boolean>("preferSearchScreen", false)
    /**
     * A Boolean built with false, read and written only through this var.
     */
    var preferSearchScreen: Boolean
        get() = preferSearchScreenPref.get()
        set(value) = preferSearchScreenPref.set(value)

    // 211: "prefForceUpdatePlayStore"
    private val prefForceUpdatePlayStorePref = PrefDelegate<Boolean>("prefForceUpdatePlayStore", false)
    /**
     * A Boolean built with false, behind a private delegate.
     */
    var prefForceUpdatePlayStore: Boolean
        get() = prefForceUpdatePlayStorePref.get()
        set(value) = prefForceUpdatePlayStorePref.set(value)

    // 212: "resyncPending"
    private val resyncPendingPref = PrefDelegate<Boolean>("resyncPending", false)
    /**
     * A Boolean built with false; this var is its only accessor.
     */
    var resyncPending: Boolean
        get() = resyncPendingPref.get()
        set(value) = resyncPendingPref.set(value)

    // 213: "intSetting213"
    @JvmField val lookup = PrefDelegate<Int>("intSetting213", 0)

    // 214: "dpadNavigation"
    @JvmField val flagSetting214Pref = PrefDelegate<Boolean>("dpadNavigation", false)
    /**
     * The same delegate as flagSetting214Pref, stored under "dpadNavigation".
     */
    @JvmField val dpadNavigation = flagSetting214Pref

    // 215: "enableLogging"
    @JvmField val enableLogging = PrefDelegate<Boolean>("enableLogging", false)
    @JvmField val lastGroupNamePref = enableLogging

    // 216: "lastGroupName"
    private val lastGroupNameSetting = PrefDelegate<String>("lastGroupName", "")
    /**
     * Its private delegate is named lastGroupNameSetting. The String starts out empty.
     */
    var lastGroupName: String
        get() = lastGroupNameSetting.get()
        set(value) = lastGroupNameSetting.set(value)

    // 217: "longSetting217"
    @JvmField val longSetting217 = PrefDelegate<Long>("longSetting217", 0L)

    // 218: "rangeStart"
    @JvmField val longSetting218Pref = PrefDelegate<Long>("rangeStart", 0L)
    /**
     * The same Long delegate as longSetting218Pref, stored under "rangeStart".
     */
    @JvmField val rangeStartDelegate = longSetting218Pref

    // 219: "rangeEnd"
    @JvmField val rangeEndPref = PrefDelegate<Long>("rangeEnd", 0L)
    /**
     * The same Long delegate as rangeEndPref; it is a key separate from rangeStart, and nothing
     * here orders the two.
     */
    @JvmField val rangeEndDelegate = rangeEndPref

    // 220: "lastPlaybackSource"
    private val lastPlaybackSourcePref = PrefDelegate<Int>("lastPlaybackSource", 0)
    /**
     * Written by setLastPlayback together with the type, position and channel.
     */
    fun getLastPlaybackSource(): Int = lastPlaybackSourcePref.get()

    // 221: "lastPlaybackPosition"
    private val lastPlaybackPositionPref = PrefDelegate<Long>("lastPlaybackPosition", 0L)
    /**
     * A Long, written by setLastPlayback.
     */
    fun getLastPlaybackPosition(): Long = lastPlaybackPositionPref.get()

    // 222: "lastPlaybackChannel"
    private val lastPlaybackChannelPref = PrefDelegate<Long>("lastPlaybackChannel", 0L)
    /**
     * A Long, written by setLastPlayback. It is a key separate from lastChannelId in slot 18.
     */
    fun getLastPlaybackChannel(): Long = lastPlaybackChannelPref.get()

    // 223: "showFavoriteChannelsFirst"
    @JvmField val showFavoriteChannelsFirstPref = PrefDelegate<Boolean>("showFavoriteChannelsFirst", false)

    // 224: "showAll"
    @JvmField val showAllDelegate = PrefDelegate<Boolean>("showAll", false)

    // 225: "showChannelsFromHiddenGroups"
    private val showChannelsFromHiddenGroupsPref = PrefDelegate<Boolean>("showChannelsFromHiddenGroups", false)
    /**
     * A Boolean built with false, read and written through this var.
     */
    var showChannelsFromHiddenGroups: Boolean
        get() = showChannelsFromHiddenGroupsPref.get()
        set(value) = showChannelsFromHiddenGroupsPref.set(value)

    // 226: "timeoutSeconds"
    @JvmField val timeoutSeconds = PrefDelegate<Long>("timeoutSeconds", 0L)

    // 227: "intSetting227"
    @JvmField val intSetting227Pref = PrefDelegate<Int>("intSetting227", 0)

    // 228: "stringSetting228"
    @JvmField val stringSetting228 = PrefDelegate<String>("stringSetting228", "")

    // 229: "stringSetting229"
    @JvmField val stringSetting229 = PrefDelegate<String>("stringSetting229", "")

    // 230: "isChannelNamesEditorEnabled"
    @JvmField val channelNamesEditorEnabledPref = PrefDelegate<Boolean>("isChannelNamesEditorEnabled", false)
    /**
     * Returns the value of the public delegate, built with false.
     */
    fun isChannelNamesEditorEnabled(): Boolean = channelNamesEditorEnabledPref.get()

    // 231: "channelNamePrefixesToRemove"
    @JvmField val ignoredPrefixesDelegate = PrefDelegate<String>("channelNamePrefixesToRemove", "")

    // 232: "channelNameSuffixesToRemove"
    @JvmField val ignoredWordsDelegate = PrefDelegate<String>("channelNameSuffixesToRemove", "")

    // 233: "pauseProgramId"
    private val pauseProgramIdPref = PrefDelegate<Long>("pauseProgramId", 0L)
    /**
     * A Long built with 0L; a private delegate reached only through this var.
     */
    var pauseProgramId: Long
        get() = pauseProgramIdPref.get()
        set(value) = pauseProgramIdPref.set(value)

    // 234: "playingItemId"
    private val playingItemIdPref = PrefDelegate<Long>("playingItemId", 0L)
    /**
     * A Long built with 0L; this var is its only accessor.
     */
    var playingItemId: Long
        get() = playingItemIdPref.get()
        set(value) = playingItemIdPref.set(value)

    // 235: "recordingsFolder"
    @JvmField val recordingsFolderPref = PrefDelegate<String>("recordingsFolder", "")
    /**
     * A String that starts out empty; writes go through the public field.
     */
    fun getRecordingsFolder(): String = recordingsFolderPref.get()

    // 236: "recordingStartOffset"
    @JvmField val recordingStartOffsetPref = PrefDelegate<Int>("recordingStartOffset", 0)
    /**
     * getRecordingStartOffset and recordingStartPaddingMinutes return the same Int.
     */
    fun getRecordingStartOffset(): Int = recordingStartOffsetPref.get()
    /**
     * Another name for the same stored start offset.
     */
    fun recordingStartPaddingMinutes(): Int = recordingStartOffsetPref.get()

    // 237: "recordingStopOffset"
    @JvmField val recordingStopOffsetPref = PrefDelegate<Int>("recordingStopOffset", 0)
    /**
     * getRecordingStopOffset and recordingEndPaddingMinutes return the same Int.
     */
    fun getRecordingStopOffset(): Int = recordingStopOffsetPref.get()
    /**
     * Another name for the same stored stop offset.
     */
    fun recordingEndPaddingMinutes(): Int = recordingStopOffsetPref.get()

    // 238: "nsfwShown"
    @JvmField val nsfwShownPref = PrefDelegate<Boolean>("nsfwShown", false)
    /**
     * PROPERTY_ACCESSOR and settingDelegate are both the nsfwShownPref delegate, built with false.
     */
    @JvmField val PROPERTY_ACCESSOR = nsfwShownPref
    /**
     * A third field name for the same delegate; a write through any of the three is seen by all.
     */
    @JvmField val settingDelegate = nsfwShownPref

    // 239: "networkFolderAddress"
    private val networkFolderAddressPref = PrefDelegate<String>("networkFolderAddress", "")
    /**
     * A String that starts out empty; private and read-only here. The share in slot 240 is reached
     * only through its public delegate.
     */
    fun getNetworkFolderAddress(): String = networkFolderAddressPref.get()

    // 240: "networkFolderShare"
    @JvmField val networkFolderSharePref = PrefDelegate<String>("networkFolderShare", "")

    // 241: "networkFolderUserName"
    private val networkFolderUserNamePref = PrefDelegate<String>("networkFolderUserName", "")
    /**
     * A String that starts out empty; private and read-only here.
     */
    fun getNetworkFolderUserName(): String = networkFolderUserNamePref.get()

    // 242: "networkFolderPassword"
    private val networkFolderPasswordPref = PrefDelegate<String>("networkFolderPassword", "")
    /**
     * A String that starts out empty; private and read-only here.
     */
    fun getNetworkFolderPassword(): String = networkFolderPasswordPref.get()

    // 243: "reminderTimeOffset"
    @JvmField val reminderTimeOffsetPref = PrefDelegate<Int>("reminderTimeOffset", 0)
    /**
     * getReminderTimeOffset and reminderLeadMinutes return the same Int.
     */
    fun getReminderTimeOffset(): Int = reminderTimeOffsetPref.get()
    /**
     * Another name for the same stored reminder offset.
     */
    fun reminderLeadMinutes(): Int = reminderTimeOffsetPref.get()

    // 244: "reminderPopupTimeout"
    @JvmField val reminderPopupTimeoutPref = PrefDelegate<Int>("reminderPopupTimeout", 0)
    /**
     * An Int built with 0; writes go through the public field.
     */
    fun getReminderPopupTimeout(): Int = reminderPopupTimeoutPref.get()

    // 245: "reminderDefaultAction"
    private val reminderDefaultActionPref = PrefDelegate<Int>("reminderDefaultAction", 0)
    /**
     * An Int built with 0; private and read-only here.
     */
    fun getReminderDefaultAction(): Int = reminderDefaultActionPref.get()

    // 246: "playingTileRef"
    private val playingTileRefPref = PrefDelegate<Long>("playingTileRef", 0L)
    /**
     * A Long built with 0L, read and written only through this var.
     */
    var playingTileRef: Long
        get() = playingTileRefPref.get()
        set(value) = playingTileRefPref.set(value)

    // 247: "flagSetting247"
    @JvmField val flagSetting247Pref = PrefDelegate<Boolean>("flagSetting247", false)

    // 248: "autoRefresh"
    @JvmField val autoRefresh = PrefDelegate<Boolean>("autoRefresh", false)

    // 249: "sessionLimit"
    @JvmField val sessionLimit = PrefDelegate<Int>("sessionLimit", 0)
    /**
     * getSessionLimit and getItemLimit return the same Int, built with 0.
     */
    fun getSessionLimit(): Int = sessionLimit.get()
    /**
     * Another name for the value stored under "sessionLimit".
     */
    fun getItemLimit(): Int = sessionLimit.get()

    // 250: "groupingMode"
    @JvmField val groupingModePref = PrefDelegate<Int>("groupingMode", 0)
    /**
     * An Int built with 0; writes go through the public field.
     */
    fun getGroupingMode(): Int = groupingModePref.get()

    // 251: "flagSetting251"
    @JvmField val flagSetting251Pref = PrefDelegate<Boolean>("flagSetting251", false)

    // 252: "groupAllSeriesByCategories"
    @JvmField val groupAllSeriesByCategoriesPref = PrefDelegate<Boolean>("groupAllSeriesByCategories", false)
    /**
     * A Boolean built with false; writes go through the public field.
     */
    fun getGroupAllSeriesByCategories(): Boolean = groupAllSeriesByCategoriesPref.get()

    // 253: "hidden"
    @JvmField val hiddenPref = PrefDelegate<Boolean>("hidden", false)

    // 254: "enabled"
    @JvmField val enabledPref = PrefDelegate<Boolean>("enabled", false)

    // 255: "moviesEnabled"
    private val moviesEnabledPref = PrefDelegate<Boolean>("moviesEnabled", true)
    /**
     * Built with true, like seriesEnabled; the two are separate keys.
     */
    fun isMoviesEnabled(): Boolean = moviesEnabledPref.get()

    // 256: "schemaVersion"
    @JvmField val intSetting256Pref = PrefDelegate<Int>("schemaVersion", 0)
    /**
     * delegates is a single Int delegate, the same object as intSetting256Pref; it is not the
     * PROPERTIES array.
     */
    @JvmField val delegates = intSetting256Pref
    /**
     * The same delegate again, named after its key "schemaVersion".
     */
    @JvmField val schemaVersion = intSetting256Pref

    // 257: "useRwFfPauseInCatchup"
    private val useRwFfPauseInCatchupPref = PrefDelegate<Boolean>("useRwFfPauseInCatchup", false)
    /**
     * Reads "useRwFfPauseInCatchup" under the name isRwInLiveAvailable; it is built with false.
     */
    fun isRwInLiveAvailable(): Boolean = useRwFfPauseInCatchupPref.get()

    // 258: "useRwInLive"

    // 259: "useLeftRightForVideoSeeking"
    private val useLeftRightForVideoSeekingPref = PrefDelegate<Boolean>("useLeftRightForVideoSeeking", false)
    /**
     * Reads "useLeftRightForVideoSeeking", built with false.
     */
    fun isLeftInLiveAvailable(): Boolean = useLeftRightForVideoSeekingPref.get()

    // 260: "useLeftInLive"

    // 261: "useDownUpForVideoSeeking"
    private val useDownUpForVideoSeekingPref = PrefDelegate<Boolean>("useDownUpForVideoSeeking", false)
    /**
     * Reads "useDownUpForVideoSeeking", built with false.
     */
    fun isDownInLiveAvailable(): Boolean = useDownUpForVideoSeekingPref.get()

    // 262: "useDownInLive"

    // 263: "sleepTimerDelay"
    private val sleepTimerDelayPref = PrefDelegate<Int>("sleepTimerDelay", 0)
    /**
     * Returns the Int stored under "sleepTimerDelay", built with 0.
     */
    fun getDelay(): Int = sleepTimerDelayPref.get()

    // 264: "optionWhenEnabled"
    private val optionWhenEnabledPref = PrefDelegate<Int>("optionWhenEnabled", 0)
    fun getOptionWhenEnabled(): Int = recordingStartOffsetPref.get()

    // 265: "storedLocationFirst"
    private val storedLocationFirstPref = PrefDelegate<Long>("storedLocationFirst", 0L)
    /**
     * A Long built with 0L, reached only through this get and set pair.
     */
    fun getStoredFirst(): Long = storedLocationFirstPref.get()
    /**
     * Writes the first stored location only; the second is set separately.
     */
    fun setStoredFirst(value: Long) = storedLocationFirstPref.set(value)

    // 266: "storedLocationSecond"
    private val storedLocationSecondPref = PrefDelegate<Long>("storedLocationSecond", 0L)
    /**
     * A Long built with 0L, a key separate from the first location.
     */
    fun getStoredSecond(): Long = storedLocationSecondPref.get()
    /**
     * Writes the second stored location only.
     */
    fun setStoredSecond(value: Long) = storedLocationSecondPref.set(value)

    // 267: "seriesEnabled"
    private val seriesEnabledPref = PrefDelegate<Boolean>("seriesEnabled", true)
    /**
     * Built with true; private and read-only here.
     */
    fun isSeriesEnabled(): Boolean = seriesEnabledPref.get()

    // 268: "playbackMode"
    private val playbackModePref = PrefDelegate<Int>("playbackMode", 0)
    /**
     * Returns the stored mode number, built with 0. Nothing here checks its range.
     */
    fun playbackMode(): Int = playbackModePref.get()

    // 269: "mainTvgSourcePending"
    private val mainTvgSourcePendingPref = PrefDelegate<Int>("mainTvgSourcePending", 0)
    /**
     * An Int var stored under the key "mainTvgSourcePending", built with 0.
     */
    var longParamA: Int
        get() = mainTvgSourcePendingPref.get()
        set(value) = mainTvgSourcePendingPref.set(value)

    // 270: "lastPosition"
    private val lastPositionPref = PrefDelegate<Int>("lastPosition", 0)
    /**
     * An Int built with 0, read and written only through this var.
     */
    var lastPosition: Int
        get() = lastPositionPref.get()
        set(value) = lastPositionPref.set(value)

    // 271: "primaryPlaylistSlot"
    private val primaryPlaylistSlotPref = PrefDelegate<Long>("primaryPlaylistSlot", 0L)
    /**
     * A Long built with 0L, behind a private delegate.
     */
    var primaryPlaylistSlot: Long
        get() = primaryPlaylistSlotPref.get()
        set(value) = primaryPlaylistSlotPref.set(value)

    // 272: "secondaryPlaylistSlot"
    private val secondaryPlaylistSlotPref = PrefDelegate<Long>("secondaryPlaylistSlot", 0L)
    /**
     * A Long built with 0L, a key separate from primaryPlaylistSlot.
     */
    var secondaryPlaylistSlot: Long
        get() = secondaryPlaylistSlotPref.get()
        set(value) = secondaryPlaylistSlotPref.set(value)

    // 273: "groupsSortingIdForAllPlaylists"
    private val groupsSortingIdForAllPlaylistsPref = PrefDelegate<Int>("groupsSortingIdForAllPlaylists", 0)
    /**
     * Reads "groupsSortingIdForAllPlaylists", a key separate from groupsSorting in slot 76.
     */
    fun getGroupsSortId(): Int = groupsSortingIdForAllPlaylistsPref.get()
    /**
     * Writes slot 273 only; the per-playlist groupsSorting is left as it was.
     */
    fun setGroupsSortId(value: Int) = groupsSortingIdForAllPlaylistsPref.set(value)

    @JvmField
    val PROPERTIES: Array<SettingPropertyReference> = arrayOf(
        SettingPropertyReference(AppSettings::class.java, "playlistsSorting", "getPlaylistsSorting()I"),
        SettingPropertyReference(AppSettings::class.java, "tvGuideUrl", "getTvGuideUrl()Ljava/lang/String;"),
        SettingPropertyReference(AppSettings::class.java, "lastGroupTypeId", "getLastGroupTypeId()I"),
        SettingPropertyReference(AppSettings::class.java, "defaultTvgSourceId", "getDefaultTvgSourceId()J"),
        SettingPropertyReference(AppSettings::class.java, "historyMode", "getHistoryMode()I"),
        SettingPropertyReference(AppSettings::class.java, "tvGuideUpdateIntervalHours", "getTvGuideUpdateIntervalHours()I"),
        SettingPropertyReference(AppSettings::class.java, "tvGuideUpdateDelaySeconds", "getTvGuideUpdateDelaySeconds()I"),
        SettingPropertyReference(AppSettings::class.java, "daysToKeepTvGuide", "getDaysToKeepTvGuide()I"),
        SettingPropertyReference(AppSettings::class.java, "shouldStoreProgramDescriptions", "getShouldStoreProgramDescriptions()Z"),
        SettingPropertyReference(AppSettings::class.java, "shouldUpdateTvGuideOnPlaylistsChange", "getShouldUpdateTvGuideOnPlaylistsChange()Z"),
        SettingPropertyReference(AppSettings::class.java, "lastTvGuideUpdateTime", "getLastTvGuideUpdateTime()J"),
        SettingPropertyReference(AppSettings::class.java, "lastTvGuideUpdateProgramCount", "getLastTvGuideUpdateProgramCount()I"),
        SettingPropertyReference(AppSettings::class.java, "lastTvGuideUpdateSucceeded", "getLastTvGuideUpdateSucceeded()Z"),
        SettingPropertyReference(AppSettings::class.java, "lastTvGuideUpdateFailedUrl", "getLastTvGuideUpdateFailedUrl()Ljava/lang/String;"),
        SettingPropertyReference(AppSettings::class.java, "logosFolder", "getLogosFolder()Ljava/lang/String;"),
        SettingPropertyReference(AppSettings::class.java, "logosPriority", "getLogosPriority()I"),
        SettingPropertyReference(AppSettings::class.java, "shouldUpdateTvGuideOnAppStart", "getShouldUpdateTvGuideOnAppStart()Z"),
        SettingPropertyReference(AppSettings::class.java, "areAllPlaylistsExpanded", "getAreAllPlaylistsExpanded()Z"),
        SettingPropertyReference(AppSettings::class.java, "lastChannelId", "getLastChannelId()J"),
        SettingPropertyReference(AppSettings::class.java, "backgroundColor", "getBackgroundColor()I"),
        SettingPropertyReference(AppSettings::class.java, "defaultSourceId", "getDefaultSourceId()J"),
        SettingPropertyReference(AppSettings::class.java, "lastGroupPlaylistId", "getLastGroupPlaylistId()J"),
        SettingPropertyReference(AppSettings::class.java, "lastGroupId", "getLastGroupId()J"),
        SettingPropertyReference(AppSettings::class.java, "lastMovieCategoryTypeId", "getLastMovieCategoryTypeId()I"),
        SettingPropertyReference(AppSettings::class.java, "lastMovieCategoryPlaylistId", "getLastMovieCategoryPlaylistId()J"),
        SettingPropertyReference(AppSettings::class.java, "lastMovieCategoryId", "getLastMovieCategoryId()J"),
        SettingPropertyReference(AppSettings::class.java, "lastSeriesCategoryTypeId", "getLastSeriesCategoryTypeId()I"),
        SettingPropertyReference(AppSettings::class.java, "lastSeriesCategoryPlaylistId", "getLastSeriesCategoryPlaylistId()J"),
        SettingPropertyReference(AppSettings::class.java, "lastSeriesCategoryId", "getLastSeriesCategoryId()J"),
        SettingPropertyReference(AppSettings::class.java, "lastRecordingId", "getLastRecordingId()J"),
        SettingPropertyReference(AppSettings::class.java, "intSetting30", "getIntSetting30()I"),
        SettingPropertyReference(AppSettings::class.java, "cacheDurationMillis", "getCacheDurationMillis()J"),
        SettingPropertyReference(AppSettings::class.java, "padding", "getPadding()I"),
        SettingPropertyReference(AppSettings::class.java, "lastVodExtension", "getLastVodExtension()Ljava/lang/String;"),
        SettingPropertyReference(AppSettings::class.java, "stringSetting34", "getStringSetting34()Ljava/lang/String;"),
        SettingPropertyReference(AppSettings::class.java, "groupsPreviewEnabled", "getGroupsPreviewEnabled()Z"),
        SettingPropertyReference(AppSettings::class.java, "fontSize", "getFontSize()I"),
        SettingPropertyReference(AppSettings::class.java, "recentChannelCount", "getRecentChannelCount()I"),
        SettingPropertyReference(AppSettings::class.java, "recentChannelsDelay", "getRecentChannelsDelay()I"),
        SettingPropertyReference(AppSettings::class.java, "showHistoryEpisodes", "getShowHistoryEpisodes()Z"),
        SettingPropertyReference(AppSettings::class.java, "historyDayCount", "getHistoryDayCount()I"),
        SettingPropertyReference(AppSettings::class.java, "historyProgramsDelay", "getHistoryProgramsDelay()I"),
        SettingPropertyReference(AppSettings::class.java, "showCatchup", "getShowCatchup()Z"),
        SettingPropertyReference(AppSettings::class.java, "language", "getLanguage()Ljava/lang/String;"),
        SettingPropertyReference(AppSettings::class.java, "option44", "getOption44()Z"),
        SettingPropertyReference(AppSettings::class.java, "isAnimatedChannelsScrolling", "isAnimatedChannelsScrolling()Z"),
        SettingPropertyReference(AppSettings::class.java, "uiTransparency", "getUiTransparency()I"),
        SettingPropertyReference(AppSettings::class.java, "channelsFontSize", "getChannelsFontSize()I"),
        SettingPropertyReference(AppSettings::class.java, "uiScale", "getUiScale()I"),
        SettingPropertyReference(AppSettings::class.java, "option49", "getOption49()Z"),
        SettingPropertyReference(AppSettings::class.java, "showChannelNumbers", "getShowChannelNumbers()Z"),
        SettingPropertyReference(AppSettings::class.java, "labelTextShown", "getLabelTextShown()Z"),
        SettingPropertyReference(AppSettings::class.java, "showProgramsWithChannels", "getShowProgramsWithChannels()Z"),
        SettingPropertyReference(AppSettings::class.java, "showProgramInfoWithChannels", "getShowProgramInfoWithChannels()Z"),
        SettingPropertyReference(AppSettings::class.java, "panelCornerRadius", "getPanelCornerRadius()I"),
        SettingPropertyReference(AppSettings::class.java, "defaultStartNumber", "getDefaultStartNumber()I"),
        SettingPropertyReference(AppSettings::class.java, "keepPreviewOpen", "getKeepPreviewOpen()Z"),
        SettingPropertyReference(AppSettings::class.java, "keepChannelListOpen", "getKeepChannelListOpen()Z"),
        SettingPropertyReference(AppSettings::class.java, "playerClockPosition", "getPlayerClockPosition()I"),
        SettingPropertyReference(AppSettings::class.java, "previewOnSelect", "getPreviewOnSelect()Z"),
        SettingPropertyReference(AppSettings::class.java, "previewOnSelectInRecordings", "getPreviewOnSelectInRecordings()Z"),
        SettingPropertyReference(AppSettings::class.java, "strictMode", "getStrictMode()Z"),
        SettingPropertyReference(AppSettings::class.java, "twoLineProgramTitles", "getTwoLineProgramTitles()Z"),
        SettingPropertyReference(AppSettings::class.java, "logoCentered", "getLogoCentered()Z"),
        SettingPropertyReference(AppSettings::class.java, "skipStepForTimeBarBackward", "getSkipStepForTimeBarBackward()I"),
        SettingPropertyReference(AppSettings::class.java, "skipStepForTimeBarForward", "getSkipStepForTimeBarForward()I"),
        SettingPropertyReference(AppSettings::class.java, "timeshift", "getTimeshift()Z"),
        SettingPropertyReference(AppSettings::class.java, "skipStepForRwButton", "getSkipStepForRwButton()I"),
        SettingPropertyReference(AppSettings::class.java, "skipStepForFfButton", "getSkipStepForFfButton()I"),
        SettingPropertyReference(AppSettings::class.java, "previewShown", "getPreviewShown()Z"),
        SettingPropertyReference(AppSettings::class.java, "miniPlayerEnabled", "getMiniPlayerEnabled()Z"),
        SettingPropertyReference(AppSettings::class.java, "keepPlayingInBackground", "getKeepPlayingInBackground()Z"),
        SettingPropertyReference(AppSettings::class.java, "pendingRefresh", "getPendingRefresh()Z"),
        SettingPropertyReference(AppSettings::class.java, "playerPaused", "getPlayerPaused()Z"),
        SettingPropertyReference(AppSettings::class.java, "openTvGuideOnStart", "getOpenTvGuideOnStart()Z"),
        SettingPropertyReference(AppSettings::class.java, "intSetting75", "getIntSetting75()I"),
        SettingPropertyReference(AppSettings::class.java, "groupsSorting", "getGroupsSorting()I"),
        SettingPropertyReference(AppSettings::class.java, "channelsSorting", "getChannelsSorting()I"),
        SettingPropertyReference(AppSettings::class.java, "intSetting78", "getIntSetting78()I"),
        SettingPropertyReference(AppSettings::class.java, "showHiddenGroups", "getShowHiddenGroups()Z"),
        SettingPropertyReference(AppSettings::class.java, "showFavorites", "getShowFavorites()Z"),
        SettingPropertyReference(AppSettings::class.java, "showAllChannels", "getShowAllChannels()Z"),
        SettingPropertyReference(AppSettings::class.java, "showPlaylistGroups", "getShowPlaylistGroups()Z"),
        SettingPropertyReference(AppSettings::class.java, "intSetting83", "getIntSetting83()I"),
        SettingPropertyReference(AppSettings::class.java, "selectionColor", "getSelectionColor()I"),
        SettingPropertyReference(AppSettings::class.java, "boolSetting85", "getBoolSetting85()Z"),
        SettingPropertyReference(AppSettings::class.java, "showAllPlaylists", "getShowAllPlaylists()Z"),
        SettingPropertyReference(AppSettings::class.java, "shouldGroupChannelsByPlaylists", "getShouldGroupChannelsByPlaylists()Z"),
        SettingPropertyReference(AppSettings::class.java, "debug", "getDebug()Z"),
        SettingPropertyReference(AppSettings::class.java, "flagSetting89", "getFlagSetting89()Z"),
        SettingPropertyReference(AppSettings::class.java, "showTimestampMarker", "getShowTimestampMarker()Z"),
        SettingPropertyReference(AppSettings::class.java, "highlightCurrentProgramsInChannelsList", "getHighlightCurrentProgramsInChannelsList()Z"),
        SettingPropertyReference(AppSettings::class.java, "isWhiteSelectionColor", "isWhiteSelectionColor()Z"),
        SettingPropertyReference(AppSettings::class.java, "viewMode", "getViewMode()I"),
        SettingPropertyReference(AppSettings::class.java, "option94", "getOption94()Z"),
        SettingPropertyReference(AppSettings::class.java, "showCatchupIconInChannelsList", "getShowCatchupIconInChannelsList()Z"),
        SettingPropertyReference(AppSettings::class.java, "showRemainingTime", "getShowRemainingTime()Z"),
        SettingPropertyReference(AppSettings::class.java, "showProgress", "getShowProgress()Z"),
        SettingPropertyReference(AppSettings::class.java, "exactProgress", "getExactProgress()Z"),
        SettingPropertyReference(AppSettings::class.java, "flagSetting99", "getFlagSetting99()Z"),
        SettingPropertyReference(AppSettings::class.java, "flagSetting100", "getFlagSetting100()Z"),
        SettingPropertyReference(AppSettings::class.java, "flagSetting101", "getFlagSetting101()Z"),
        SettingPropertyReference(AppSettings::class.java, "fetchDisabled", "getFetchDisabled()Z"),
        SettingPropertyReference(AppSettings::class.java, "tvGuidePreview", "getTvGuidePreview()Z"),
        SettingPropertyReference(AppSettings::class.java, "stayOnPlayerChannelsList", "getStayOnPlayerChannelsList()Z"),
        SettingPropertyReference(AppSettings::class.java, "stayOnPlayerChannelsListInPreview", "getStayOnPlayerChannelsListInPreview()Z"),
        SettingPropertyReference(AppSettings::class.java, "lastPlaybackName", "getLastPlaybackName()Ljava/lang/String;"),
        SettingPropertyReference(AppSettings::class.java, "option107", "getOption107()Z"),
        SettingPropertyReference(AppSettings::class.java, "playerClockTransparency", "getPlayerClockTransparency()I"),
        SettingPropertyReference(AppSettings::class.java, "playerClockSize", "getPlayerClockSize()I"),
        SettingPropertyReference(AppSettings::class.java, "intSetting110", "getIntSetting110()I"),
        SettingPropertyReference(AppSettings::class.java, "shouldAutoStartApp", "getShouldAutoStartApp()Z"),
        SettingPropertyReference(AppSettings::class.java, "shouldAutoStartAppOnWakeUp", "getShouldAutoStartAppOnWakeUp()Z"),
        SettingPropertyReference(AppSettings::class.java, "shouldAutoStartLastChannel", "getShouldAutoStartLastChannel()Z"),
        SettingPropertyReference(AppSettings::class.java, "switchToPipOnHome", "getSwitchToPipOnHome()Z"),
        SettingPropertyReference(AppSettings::class.java, "confirmExitBySecondBack", "getConfirmExitBySecondBack()Z"),
        SettingPropertyReference(AppSettings::class.java, "userAgent", "getUserAgent()Ljava/lang/String;"),
        SettingPropertyReference(AppSettings::class.java, "udpProxy", "getUdpProxy()Ljava/lang/String;"),
        SettingPropertyReference(AppSettings::class.java, "selectSurroundAudioTrackByDefault", "getSelectSurroundAudioTrackByDefault()Z"),
        SettingPropertyReference(AppSettings::class.java, "isAudioPassthroughEnabled", "isAudioPassthroughEnabled()Z"),
        SettingPropertyReference(AppSettings::class.java, "isTunneledPlaybackEnabled", "isTunneledPlaybackEnabled()Z"),
        SettingPropertyReference(AppSettings::class.java, "useExternalPlayer", "getUseExternalPlayer()I"),
        SettingPropertyReference(AppSettings::class.java, "intSetting122", "getIntSetting122()I"),
        SettingPropertyReference(AppSettings::class.java, "playerBufferSize", "getPlayerBufferSize()I"),
        SettingPropertyReference(AppSettings::class.java, "flagSetting124", "getFlagSetting124()Z"),
        SettingPropertyReference(AppSettings::class.java, "option125", "getOption125()Z"),
        SettingPropertyReference(AppSettings::class.java, "switchScreenRefreshRate", "getSwitchScreenRefreshRate()Z"),
        SettingPropertyReference(AppSettings::class.java, "switchRateForHighFpsOnly", "getSwitchRateForHighFpsOnly()Z"),
        SettingPropertyReference(AppSettings::class.java, "switchScreenResolution", "getSwitchScreenResolution()Z"),
        SettingPropertyReference(AppSettings::class.java, "lastPlaybackType", "getLastPlaybackType()I"),
        SettingPropertyReference(AppSettings::class.java, "autoFrameRateDelay", "getAutoFrameRateDelay()I"),
        SettingPropertyReference(AppSettings::class.java, "amlogicFix", "getAmlogicFix()Z"),
        SettingPropertyReference(AppSettings::class.java, "audioDecoderPriority", "getAudioDecoderPriority()I"),
        SettingPropertyReference(AppSettings::class.java, "videoDecoderPriority", "getVideoDecoderPriority()I"),
        SettingPropertyReference(AppSettings::class.java, "remoteButtonOkAction", "getRemoteButtonOkAction()I"),
        SettingPropertyReference(AppSettings::class.java, "remoteButtonLongOkAction", "getRemoteButtonLongOkAction()I"),
        SettingPropertyReference(AppSettings::class.java, "remoteButtonBackAction", "getRemoteButtonBackAction()I"),
        SettingPropertyReference(AppSettings::class.java, "remoteButtonLongBackAction", "getRemoteButtonLongBackAction()I"),
        SettingPropertyReference(AppSettings::class.java, "remoteButtonLeftAction", "getRemoteButtonLeftAction()I"),
        SettingPropertyReference(AppSettings::class.java, "remoteButtonLongLeftAction", "getRemoteButtonLongLeftAction()I"),
        SettingPropertyReference(AppSettings::class.java, "remoteButtonRightAction", "getRemoteButtonRightAction()I"),
        SettingPropertyReference(AppSettings::class.java, "remoteButtonLongRightAction", "getRemoteButtonLongRightAction()I"),
        SettingPropertyReference(AppSettings::class.java, "remoteButtonDownAction", "getRemoteButtonDownAction()I"),
        SettingPropertyReference(AppSettings::class.java, "remoteButtonLongDownAction", "getRemoteButtonLongDownAction()I"),
        SettingPropertyReference(AppSettings::class.java, "remoteButtonUpAction", "getRemoteButtonUpAction()I"),
        SettingPropertyReference(AppSettings::class.java, "remoteButtonLongUpAction", "getRemoteButtonLongUpAction()I"),
        SettingPropertyReference(AppSettings::class.java, "remoteButtonPageDownAction", "getRemoteButtonPageDownAction()I"),
        SettingPropertyReference(AppSettings::class.java, "remoteButtonPageUpAction", "getRemoteButtonPageUpAction()I"),
        SettingPropertyReference(AppSettings::class.java, "remoteButtonVolumeDownAction", "getRemoteButtonVolumeDownAction()I"),
        SettingPropertyReference(AppSettings::class.java, "remoteButtonVolumeUpAction", "getRemoteButtonVolumeUpAction()I"),
        SettingPropertyReference(AppSettings::class.java, "remoteButtonMuteAction", "getRemoteButtonMuteAction()I"),
        SettingPropertyReference(AppSettings::class.java, "remoteButtonMenuAction", "getRemoteButtonMenuAction()I"),
        SettingPropertyReference(AppSettings::class.java, "remoteButtonLongMenuAction", "getRemoteButtonLongMenuAction()I"),
        SettingPropertyReference(AppSettings::class.java, "remoteButtonPlayPauseAction", "getRemoteButtonPlayPauseAction()I"),
        SettingPropertyReference(AppSettings::class.java, "remoteButtonLongPlayPauseAction", "getRemoteButtonLongPlayPauseAction()I"),
        SettingPropertyReference(AppSettings::class.java, "remoteButtonStopAction", "getRemoteButtonStopAction()I"),
        SettingPropertyReference(AppSettings::class.java, "remoteButtonRewindAction", "getRemoteButtonRewindAction()I"),
        SettingPropertyReference(AppSettings::class.java, "remoteButtonFastForwardAction", "getRemoteButtonFastForwardAction()I"),
        SettingPropertyReference(AppSettings::class.java, "remoteButtonRecordAction", "getRemoteButtonRecordAction()I"),
        SettingPropertyReference(AppSettings::class.java, "remoteButtonBackspaceAction", "getRemoteButtonBackspaceAction()I"),
        SettingPropertyReference(AppSettings::class.java, "remoteButtonInfoAction", "getRemoteButtonInfoAction()I"),
        SettingPropertyReference(AppSettings::class.java, "remoteButtonGuideAction", "getRemoteButtonGuideAction()I"),
        SettingPropertyReference(AppSettings::class.java, "remoteButtonRedAction", "getRemoteButtonRedAction()I"),
        SettingPropertyReference(AppSettings::class.java, "remoteButtonGreenAction", "getRemoteButtonGreenAction()I"),
        SettingPropertyReference(AppSettings::class.java, "remoteButtonYellowAction", "getRemoteButtonYellowAction()I"),
        SettingPropertyReference(AppSettings::class.java, "remoteButtonBlueAction", "getRemoteButtonBlueAction()I"),
        SettingPropertyReference(AppSettings::class.java, "tvGuideRemoteButtonOkAction", "getTvGuideRemoteButtonOkAction()I"),
        SettingPropertyReference(AppSettings::class.java, "tvGuideRemoteButtonLongOkAction", "getTvGuideRemoteButtonLongOkAction()I"),
        SettingPropertyReference(AppSettings::class.java, "tvGuideRemoteButtonBackAction", "getTvGuideRemoteButtonBackAction()I"),
        SettingPropertyReference(AppSettings::class.java, "tvGuideRemoteButtonLongBackAction", "getTvGuideRemoteButtonLongBackAction()I"),
        SettingPropertyReference(AppSettings::class.java, "tvGuideRemoteButtonLeftAction", "getTvGuideRemoteButtonLeftAction()I"),
        SettingPropertyReference(AppSettings::class.java, "tvGuideRemoteButtonRightAction", "getTvGuideRemoteButtonRightAction()I"),
        SettingPropertyReference(AppSettings::class.java, "tvGuideRemoteButtonPageDownAction", "getTvGuideRemoteButtonPageDownAction()I"),
        SettingPropertyReference(AppSettings::class.java, "tvGuideRemoteButtonPageUpAction", "getTvGuideRemoteButtonPageUpAction()I"),
        SettingPropertyReference(AppSettings::class.java, "tvGuideRemoteButtonMenuAction", "getTvGuideRemoteButtonMenuAction()I"),
        SettingPropertyReference(AppSettings::class.java, "tvGuideRemoteButtonLongMenuAction", "getTvGuideRemoteButtonLongMenuAction()I"),
        SettingPropertyReference(AppSettings::class.java, "tvGuideRemoteButtonPlayPauseAction", "getTvGuideRemoteButtonPlayPauseAction()I"),
        SettingPropertyReference(AppSettings::class.java, "tvGuideRemoteButtonLongPlayPauseAction", "getTvGuideRemoteButtonLongPlayPauseAction()I"),
        SettingPropertyReference(AppSettings::class.java, "tvGuideRemoteButtonStopAction", "getTvGuideRemoteButtonStopAction()I"),
        SettingPropertyReference(AppSettings::class.java, "tvGuideRemoteButtonRewindAction", "getTvGuideRemoteButtonRewindAction()I"),
        SettingPropertyReference(AppSettings::class.java, "tvGuideRemoteButtonFastForwardAction", "getTvGuideRemoteButtonFastForwardAction()I"),
        SettingPropertyReference(AppSettings::class.java, "tvGuideRemoteButtonRecordAction", "getTvGuideRemoteButtonRecordAction()I"),
        SettingPropertyReference(AppSettings::class.java, "tvGuideRemoteButtonBackspaceAction", "getTvGuideRemoteButtonBackspaceAction()I"),
        SettingPropertyReference(AppSettings::class.java, "tvGuideRemoteButtonInfoAction", "getTvGuideRemoteButtonInfoAction()I"),
        SettingPropertyReference(AppSettings::class.java, "tvGuideRemoteButtonGuideAction", "getTvGuideRemoteButtonGuideAction()I"),
        SettingPropertyReference(AppSettings::class.java, "tvGuideRemoteButtonRedAction", "getTvGuideRemoteButtonRedAction()I"),
        SettingPropertyReference(AppSettings::class.java, "tvGuideRemoteButtonGreenAction", "getTvGuideRemoteButtonGreenAction()I"),
        SettingPropertyReference(AppSettings::class.java, "tvGuideRemoteButtonYellowAction", "getTvGuideRemoteButtonYellowAction()I"),
        SettingPropertyReference(AppSettings::class.java, "tvGuideRemoteButtonBlueAction", "getTvGuideRemoteButtonBlueAction()I"),
        SettingPropertyReference(AppSettings::class.java, "isParentalControlsEnabled", "isParentalControlsEnabled()Z"),
        SettingPropertyReference(AppSettings::class.java, "requirePinForSettings", "getRequirePinForSettings()Z"),
        SettingPropertyReference(AppSettings::class.java, "requirePinForPlaylists", "getRequirePinForPlaylists()Z"),
        SettingPropertyReference(AppSettings::class.java, "requirePinForTvGuide", "getRequirePinForTvGuide()Z"),
        SettingPropertyReference(AppSettings::class.java, "requirePinForGroupOptions", "getRequirePinForGroupOptions()Z"),
        SettingPropertyReference(AppSettings::class.java, "requirePinForChannelOptions", "getRequirePinForChannelOptions()Z"),
        SettingPropertyReference(AppSettings::class.java, "parentalPin", "getParentalPin()Ljava/lang/String;"),
        SettingPropertyReference(AppSettings::class.java, "pinInputMethod", "getPinInputMethod()I"),
        SettingPropertyReference(AppSettings::class.java, "dontRequirePinAfterUnlocking", "getDontRequirePinAfterUnlocking()I"),
        SettingPropertyReference(AppSettings::class.java, "dontRequireForChannelsOnly", "getDontRequireForChannelsOnly()Z"),
        SettingPropertyReference(AppSettings::class.java, "lastUnlockTime", "getLastUnlockTime()J"),
        SettingPropertyReference(AppSettings::class.java, "cacheTtl", "getCacheTtl()J"),
        SettingPropertyReference(AppSettings::class.java, "alwaysShowClosedCaptions", "getAlwaysShowClosedCaptions()Z"),
        SettingPropertyReference(AppSettings::class.java, "aspectRatio", "getAspectRatio()I"),
        SettingPropertyReference(AppSettings::class.java, "aspectRatioZoom", "getAspectRatioZoom()I"),
        SettingPropertyReference(AppSettings::class.java, "intSetting204", "getIntSetting204()I"),
        SettingPropertyReference(AppSettings::class.java, "useVoiceSearch", "getUseVoiceSearch()Z"),
        SettingPropertyReference(AppSettings::class.java, "hideGroupConfirmation", "getHideGroupConfirmation()Z"),
        SettingPropertyReference(AppSettings::class.java, "confirmHideChannel", "getConfirmHideChannel()Z"),
        SettingPropertyReference(AppSettings::class.java, "askDownloadOptions", "getAskDownloadOptions()Z"),
        SettingPropertyReference(AppSettings::class.java, "stringSetting209", "getStringSetting209()Ljava/lang/String;"),
        SettingPropertyReference(AppSettings::class.java, "preferSearchScreen", "getPreferSearchScreen()Z"),
        SettingPropertyReference(AppSettings::class.java, "prefForceUpdatePlayStore", "getPrefForceUpdatePlayStore()Z"),
        SettingPropertyReference(AppSettings::class.java, "resyncPending", "getResyncPending()Z"),
        SettingPropertyReference(AppSettings::class.java, "intSetting213", "getIntSetting213()I"),
        SettingPropertyReference(AppSettings::class.java, "dpadNavigation", "getDpadNavigation()Z"),
        SettingPropertyReference(AppSettings::class.java, "enableLogging", "getEnableLogging()Z"),
        SettingPropertyReference(AppSettings::class.java, "lastGroupName", "getLastGroupName()Ljava/lang/String;"),
        SettingPropertyReference(AppSettings::class.java, "longSetting217", "getLongSetting217()J"),
        SettingPropertyReference(AppSettings::class.java, "rangeStart", "getRangeStart()J"),
        SettingPropertyReference(AppSettings::class.java, "rangeEnd", "getRangeEnd()J"),
        SettingPropertyReference(AppSettings::class.java, "lastPlaybackSource", "getLastPlaybackSource()I"),
        SettingPropertyReference(AppSettings::class.java, "lastPlaybackPosition", "getLastPlaybackPosition()J"),
        SettingPropertyReference(AppSettings::class.java, "lastPlaybackChannel", "getLastPlaybackChannel()J"),
        SettingPropertyReference(AppSettings::class.java, "showFavoriteChannelsFirst", "getShowFavoriteChannelsFirst()Z"),
        SettingPropertyReference(AppSettings::class.java, "showAll", "getShowAll()Z"),
        SettingPropertyReference(AppSettings::class.java, "showChannelsFromHiddenGroups", "getShowChannelsFromHiddenGroups()Z"),
        SettingPropertyReference(AppSettings::class.java, "timeoutSeconds", "getTimeoutSeconds()J"),
        SettingPropertyReference(AppSettings::class.java, "intSetting227", "getIntSetting227()I"),
        SettingPropertyReference(AppSettings::class.java, "stringSetting228", "getStringSetting228()Ljava/lang/String;"),
        SettingPropertyReference(AppSettings::class.java, "stringSetting229", "getStringSetting229()Ljava/lang/String;"),
        SettingPropertyReference(AppSettings::class.java, "isChannelNamesEditorEnabled", "isChannelNamesEditorEnabled()Z"),
        SettingPropertyReference(AppSettings::class.java, "channelNamePrefixesToRemove", "getChannelNamePrefixesToRemove()Ljava/lang/String;"),
        SettingPropertyReference(AppSettings::class.java, "channelNameSuffixesToRemove", "getChannelNameSuffixesToRemove()Ljava/lang/String;"),
        SettingPropertyReference(AppSettings::class.java, "pauseProgramId", "getPauseProgramId()J"),
        SettingPropertyReference(AppSettings::class.java, "playingItemId", "getPlayingItemId()J"),
        SettingPropertyReference(AppSettings::class.java, "recordingsFolder", "getRecordingsFolder()Ljava/lang/String;"),
        SettingPropertyReference(AppSettings::class.java, "recordingStartOffset", "getRecordingStartOffset()I"),
        SettingPropertyReference(AppSettings::class.java, "recordingStopOffset", "getRecordingStopOffset()I"),
        SettingPropertyReference(AppSettings::class.java, "nsfwShown", "getNsfwShown()Z"),
        SettingPropertyReference(AppSettings::class.java, "networkFolderAddress", "getNetworkFolderAddress()Ljava/lang/String;"),
        SettingPropertyReference(AppSettings::class.java, "networkFolderShare", "getNetworkFolderShare()Ljava/lang/String;"),
        SettingPropertyReference(AppSettings::class.java, "networkFolderUserName", "getNetworkFolderUserName()Ljava/lang/String;"),
        SettingPropertyReference(AppSettings::class.java, "networkFolderPassword", "getNetworkFolderPassword()Ljava/lang/String;"),
        SettingPropertyReference(AppSettings::class.java, "reminderTimeOffset", "getReminderTimeOffset()I"),
        SettingPropertyReference(AppSettings::class.java, "reminderPopupTimeout", "getReminderPopupTimeout()I"),
        SettingPropertyReference(AppSettings::class.java, "reminderDefaultAction", "getReminderDefaultAction()I"),
        SettingPropertyReference(AppSettings::class.java, "playingTileRef", "getPlayingTileRef()J"),
        SettingPropertyReference(AppSettings::class.java, "flagSetting247", "getFlagSetting247()Z"),
        SettingPropertyReference(AppSettings::class.java, "autoRefresh", "getAutoRefresh()Z"),
        SettingPropertyReference(AppSettings::class.java, "sessionLimit", "getSessionLimit()I"),
        SettingPropertyReference(AppSettings::class.java, "groupingMode", "getGroupingMode()I"),
        SettingPropertyReference(AppSettings::class.java, "flagSetting251", "getFlagSetting251()Z"),
        SettingPropertyReference(AppSettings::class.java, "groupAllSeriesByCategories", "getGroupAllSeriesByCategories()Z"),
        SettingPropertyReference(AppSettings::class.java, "hidden", "getHidden()Z"),
        SettingPropertyReference(AppSettings::class.java, "enabled", "getEnabled()Z"),
        SettingPropertyReference(AppSettings::class.java, "moviesEnabled", "getMoviesEnabled()Z"),
        SettingPropertyReference(AppSettings::class.java, "schemaVersion", "getSchemaVersion()I"),
        SettingPropertyReference(AppSettings::class.java, "useRwFfPauseInCatchup", "getUseRwFfPauseInCatchup()Z"),
        SettingPropertyReference(AppSettings::class.java, "useRwInLive", "getUseRwInLive()Z"),
        SettingPropertyReference(AppSettings::class.java, "useLeftRightForVideoSeeking", "getUseLeftRightForVideoSeeking()Z"),
        SettingPropertyReference(AppSettings::class.java, "useLeftInLive", "getUseLeftInLive()Z"),
        SettingPropertyReference(AppSettings::class.java, "useDownUpForVideoSeeking", "getUseDownUpForVideoSeeking()Z"),
        SettingPropertyReference(AppSettings::class.java, "useDownInLive", "getUseDownInLive()Z"),
        SettingPropertyReference(AppSettings::class.java, "sleepTimerDelay", "getSleepTimerDelay()I"),
        SettingPropertyReference(AppSettings::class.java, "optionWhenEnabled", "getOptionWhenEnabled()I"),
        SettingPropertyReference(AppSettings::class.java, "storedLocationFirst", "getStoredLocationFirst()J"),
        SettingPropertyReference(AppSettings::class.java, "storedLocationSecond", "getStoredLocationSecond()J"),
        SettingPropertyReference(AppSettings::class.java, "seriesEnabled", "getSeriesEnabled()Z"),
        SettingPropertyReference(AppSettings::class.java, "playbackMode", "getPlaybackMode()I"),
        SettingPropertyReference(AppSettings::class.java, "mainTvgSourcePending", "getMainTvgSourcePending()I"),
        SettingPropertyReference(AppSettings::class.java, "lastPosition", "getLastPosition()I"),
        SettingPropertyReference(AppSettings::class.java, "primaryPlaylistSlot", "getPrimaryPlaylistSlot()J"),
        SettingPropertyReference(AppSettings::class.java, "secondaryPlaylistSlot", "getSecondaryPlaylistSlot()J"),
        SettingPropertyReference(AppSettings::class.java, "groupsSortingIdForAllPlaylists", "getGroupsSortingIdForAllPlaylists()I")
    )
    /**
     * The same array object under another name, not a copy: an element replaced through PROPERTIES
     * shows here too.
     */
    @JvmField val properties: Array<SettingPropertyReference> = PROPERTIES
    /**
     * Again the same array object as PROPERTIES.
     */
    @JvmField val delegatedProperties: Array<SettingPropertyReference> = PROPERTIES
    /**
     * Backticks let the name contain dollar signs; it is still the same array as PROPERTIES.
     */
    @JvmField val `$$delegatedProperties`: Array<SettingPropertyReference> = PROPERTIES
    /**
     * The fourth alias of the same array.
     */
    @JvmField val propertyDelegates: Array<SettingPropertyReference> = PROPERTIES

    /** Keeps the playback the main screen restores at its next start (PlayerFragment.savePlaybackPosition). */
    fun setLastPlayback(type: Int, source: Int, position: Long, channel: Long) {
        // Four separate set calls in the order type, source, position, channel. Nothing here
        // groups them into a single edit. The type goes to slot 129, read back by
        // getLastPlaybackType.
        lastPlaybackTypePref.set(type)
        // The source is an Int, kept under "lastPlaybackSource" and read back by
        // getLastPlaybackSource.
        lastPlaybackSourcePref.set(source)
        // The position is a Long, read back by getLastPlaybackPosition.
        lastPlaybackPositionPref.set(position)
        // The channel is a Long in slot 222. This call leaves lastChannelId in slot 18 as it was.
        lastPlaybackChannelPref.set(channel)
    }
}
