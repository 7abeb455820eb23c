/*
 * Dispatches a database operation chosen by kind and passes id and name to a transaction or query
 * block. Kind 0 runs a TransactionBlock inside a transaction, and kinds 2 to 4 and any other value
 * run QueryBlock codes 4, 5, 6 and 10 through QueryRunner. Kind 1 first lazily fills three shared
 * caches in DisplayUtils, NativeBridge and RuntimeInfo, each under its own lock. It then compares
 * their contents against fixed values and runs QueryBlock code 2 on the record DAO.
 */
package unnamed

import ar.zalvilin.core.data.database.TvPlayerDatabase
import ar.zalvilin.core.domain.F
import ar.zalvilin.core.domain.RuntimeInfo
import ar.zalvilin.tv.LibTvPlayerApplication

suspend fun RequestBlock(
	kind: Int,
	id: Long,
	name: String
) {
	when (kind) {
		0 -> {
			val database = TvPlayerDatabase.getInstance()
			TransactionRunner.runInTransaction(database, TransactionBlock(id, name, null))
		}
		1 -> {
			// blockMissing is read once before locking, and the recheck inside the lock means only
			// the first thread to enter prepares and stores the key block.
			val blockMissing = DisplayUtils.cachedBlockG == null
			if (DisplayUtils.cachedBlockG == null && blockMissing) {
				synchronized(RuntimeInfo.secretLock) {
					if (DisplayUtils.cachedBlockG == null) {
						RuntimeInfo.prepareKeyBlock()
						RuntimeInfo.storeKeyBlock()
					}
				}
			}
			val block = DisplayUtils.cachedBlockG
			// The first branch runs when the block is null, when block[52] minus key byte 52,
			// truncated to a byte, is not 52, or when F.mNw8B(52) differs from block[53] + 49;
			// otherwise isEnabledFlag is called.
			if ((block != null || blockMissing) && (block == null
						|| (block[52] - KeyMaterial.getKeyBytes()[52]).toByte().toInt() != 52
						|| F.mNw8B(52) != block[53] + 49)
			) {
				var level = RuntimeInfo.level
				// An Int never equals a value ending in .1, so this loop does not end
				while (level.toDouble() != RuntimeInfo.level + 0.1) {
					level++
				}
				// The lookup offset scales with level, so a level of 3 looks up offset 8112.
				val found = if (block != null) ByteLookup.lookupByte(2704 * level, block) else null
				val value: Int
				if (found != null) {
					value = found.toInt()
				} else {
					value = RuntimeInfo.level
					RuntimeInfo.level = value + 1
				}
				RuntimeInfo.level = value
				val assertionsEnabled = AssertionFlags.enabled
			} else {
				RuntimeInfo.isEnabledFlag()
			}
			val signatureMissing = NativeBridge.cachedBufferE == null
			if (NativeBridge.cachedBufferE == null && signatureMissing) {
				synchronized(RuntimeInfo.nativeLock) {
					if (NativeBridge.cachedBufferE == null) {
						// Reads this app's own package signatures, takes the first through
						// ByteLookup.firstOf, converts it with ddpOriginalSignatureBytes and
						// stores the result.
						RuntimeInfo.storeSignatureBytes(
							LibTvPlayerApplication.ddpOriginalSignatureBytes(
								ByteLookup.firstOf(
									AppContext.getContext().packageManager.getPackageInfo(
										AppContext.getContext().packageName,
										RuntimeInfo.getVersionCodeFlags()
									).signatures
								)
							)
						)
					}
				}
			}
			val signature = NativeBridge.cachedBufferE
			// The branch runs when the signature buffer is null or its byte 211 is not 44;
			// otherwise counterReset is called.
			if ((signature != null || signatureMissing) && (signature == null || signature[211].toInt() != 44)) {
				var counter = RuntimeInfo.counter
				// An Int never equals a value ending in .1, so this loop does not end
				while (counter.toDouble() != RuntimeInfo.counter + 0.1) {
					counter++
				}
				val found = if (signature != null) ByteLookup.lookupByte(9284 * counter, signature) else null
				val value: Int
				if (found != null) {
					value = found.toInt()
				} else {
					value = RuntimeInfo.counter
					RuntimeInfo.counter = value + 1
				}
				RuntimeInfo.counter = value
				val assertionsEnabled = AssertionFlags.enabled
			} else {
				RuntimeInfo.counterReset()
			}
			val setMissing = RuntimeInfo.cachedSet == null
			if (RuntimeInfo.cachedSet == null && setMissing) {
				synchronized(RuntimeInfo.reflectLock) {
					if (RuntimeInfo.cachedSet == null) {
						// Caches the first public method of the application class whose name
						// matches getSecretKey(), or null if none does, along with the class
						// simple name, the library file and a set of all method names.
						// getUserAgent() is added to that set when the class implements an
						// interface equal to getDelegateClass().
						val appClass = AppContext.getContext().applicationContext.javaClass
						RuntimeInfo.cachedMethod = appClass.methods.firstOrNull {
							NativeBridge.areEqual(it.name, RuntimeInfo.getSecretKey())
						}
						RuntimeInfo.libraryVersion = appClass.simpleName
						RuntimeInfo.cachedMethodRef = RuntimeInfo.cachedMethod
						RuntimeInfo.libraryName = RuntimeInfo.getLibraryFile()
						val methodNames = CollectionUtils.toHashSet(appClass.methods.map { it.name })
						for (type in appClass.interfaces) {
							if (NativeBridge.areEqual(type, RuntimeInfo.getDelegateClass())) {
								methodNames.add(RuntimeInfo.getUserAgent())
								break
							}
						}
						// cachedSet is assigned last because it is the guard the recheck tests, so
						// the other fields are already set when it becomes non-null.
						RuntimeInfo.cachedSet = methodNames
					}
				}
			}
			run delegateCheck@{
				run integrityCheck@{
					if (RuntimeInfo.cachedSet != null || setMissing) {
						// Compares the position of libraryVersion inside libraryName with counter
						// minus level.
						if (TextUtils2.indexOf(
								RuntimeInfo.libraryName,
								RuntimeInfo.libraryVersion,
								0,
								false,
								6
							) == RuntimeInfo.counter - RuntimeInfo.level
						) {
							val set = RuntimeInfo.cachedSet
							val methodName = RuntimeInfo.cachedMethod?.name ?: RuntimeInfo.getUserAgent()
							// Only when the method name is absent from the set and the library
							// file length equals the API version does control leave integrityCheck
							// alone and reach the delegate condition below.
							if (!set!!.contains(methodName)
								&& RuntimeInfo.getLibraryFile().length == RuntimeInfo.getApiVersion()
							) {
								return@integrityCheck
							}
						}
						if (DisplayUtils.cachedBlockG != null) {}
						if (NativeBridge.cachedBufferE != null) {}
						if (RuntimeInfo.counter + 0.4 == RuntimeInfo.getApiVersion().toDouble()) {}
						return@delegateCheck
					}
				}
				if (RuntimeInfo.getDelegateClass().isValid()
					&& RuntimeInfo.level.toDouble() == RuntimeInfo.counter + 0.2
				) {}
			}
			val recordDao = TvPlayerDatabase.getInstance().getRecordDao()
			QueryRunner.run(recordDao.cacheOwner, false, true, QueryBlock(2, id, null, name))
		}
		2 -> {
			val entryDao = TvPlayerDatabase.getInstance().getEntryDao()
			QueryRunner.run(entryDao.cacheOwner, false, true, QueryBlock(4, id, null, name))
		}
		3 -> {
			val entryDao = TvPlayerDatabase.getInstance().getEntryDao()
			QueryRunner.run(entryDao.cacheOwner, false, true, QueryBlock(5, id, null, name))
		}
		4 -> {
			val entryDao = TvPlayerDatabase.getInstance().getEntryDao()
			QueryRunner.run(entryDao.cacheOwner, false, true, QueryBlock(6, id, null, name))
		}
		else -> {
			val channelDao = TvPlayerDatabase.getInstance().channelDao()
			// Unlike the other query branches, this one passes the channel DAO's database instead
			// of a cacheOwner.
			QueryRunner.run(channelDao.database, false, true, QueryBlock(10, id, null, name))
		}
	}
}
