/*
 * Opens or returns to the TV guide for a channel and runs single database writes through
 * performSuspending. ensureTvGuideVisible saves a changed channel to settings before any
 * navigation and selects that channel only once the guide is in place.
 */
package unnamed

import ar.zalvilin.core.data.database.TvPlayerDatabase
import unnamed.QueryRunner.Companion.performSuspending
import ar.zalvilin.tv.ui.MainActivity

import com.jkqyt.tivi.R

// Shows the TV guide and, when the channel differs from the current one, selects it there.
suspend fun MainActivity.ensureTvGuideVisible(channelId: Long) {
    val current = findChannelsFragment()
    // A missing channels fragment also counts as a change, so the settings are written and a
    // selection follows.
    val channelChanged = !(current != null && current.channelId == channelId)
    if (channelChanged) {
        SettingsStore.putInt(1, IntSettingAccessor(16))
        SettingsStore.putLong(channelId, LongSettingAccessor(18))
    }
    val guide = findGuideScreen()
    // A guide that is already showing is popped off the back stack, while a guide that exists but
    // is hidden is shown again in a new transaction.
    if (guide != null && guide.isShowing()) {
        ScreenNavigation.popBackStack(screenManager())
    } else if (guide != null) {
        resetPlayerUi(false, channelChanged)
        hideOverlays()
        val transaction = ScreenTransaction(screenManager())
        transaction.reorderingAllowed = true
        transaction.remove(screenManager().findByTag("recordings"))
        showGuide(transaction, guide)
        transaction.addToBackStack("back_stack_tv_guide")
        transaction.commitInternal(true, true)
    } else {
        hideOverlays()
        val transaction = ScreenTransaction(screenManager())
        transaction.reorderingAllowed = true
        transaction.replace(R.id.id00da, TvGuideFactory.create(false), "tv_guide")
        transaction.addToBackStack("back_stack_tv_guide")
        transaction.commitInternal(true, true)
        // Busy state is cleared only after the newly created guide is ready.
        awaitGuideReady()
        setBusy(false)
    }
    if (!channelChanged) {
        return
    }
    // The safe call skips the selection when no channels fragment appears.
    awaitChannelsFragment()?.selectChannel(channelId, true, true)
}

suspend fun updateEntry(position: Int, id: Long, value: Long?) {
    val dao = TvPlayerDatabase.getInstance().entryDao()
    performSuspending(EntryUpdateStatement(position, id, null, value), dao.db, false, true)
}

// Returns whether the key was already stored; stores it otherwise.
suspend fun ensureKeyStored(key: String, id: Long): Boolean {
    // The result reflects the lookup made before any insert.
    val exists = TvPlayerDatabase.getInstance().keyDao().findByKey(key) != null
    if (!exists) {
        val dao = TvPlayerDatabase.getInstance().keyDao()
        performSuspending(KeyInsertStatement(11, id, null, key), dao.db, false, true)
        DataChanges.notifyChanged(false)
    }
    return exists
}
