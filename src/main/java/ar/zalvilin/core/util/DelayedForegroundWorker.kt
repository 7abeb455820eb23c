package ar.zalvilin.core.util

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

/**
 * A worker that runs in the background first and is moved to the foreground once it has run
 * for a minute (MultiStateCoroutine case 13, through CoroutineHelpers.moveToForeground), so a
 * short run shows no notification and a long one is not stopped by the system. The work and
 * its foreground notification (getForegroundInfo) are the subclass's.
 */
abstract class DelayedForegroundWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params)
