/*
 * Builds lookup tables from a channel list and answers a query with the set of matching channel
 * ids, ranking user tvg id first, then tvg id or Stalker id, then tvg name, name and shorter name
 * variants. The constructor first sets two flags from asset and signing-certificate checks, then
 * fills the string-keyed maps with sets of channel ids. query reads those maps and records each
 * matched id under the field that matched it in byField. pruneByPriority then uses byField to drop
 * ids already claimed by a higher-ranked field, so the order of calls matters.
 */
package unnamed;

import androidx.collection.MutableLongObjectMap;
import androidx.collection.MutableLongSet;
import androidx.collection.MutableScatterMap;

import android.content.pm.Signature;
import android.content.res.AssetManager;

import ar.zalvilin.core.data.network.parse.PackageSignatures;
import ar.zalvilin.core.domain.NativeCore;
import ar.zalvilin.core.domain.SecurityHelper;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class ChannelIndex {

    /**
     * Tokens that stripTags removes from a shortened name to form one more word variant for
     * byWord.
     */
    public static final List qualityTags = CollectionsKt.listOf(new String[]{"sd", "hd", "fhd", "uhd", "4k", "50", "50fps",
            "orig", "premium+"});

    /**
     * User tvg id to channel ids, filled only for channels whose userTvgSourceId equals the
     * constructor's sourceId.
     */
    public final MutableScatterMap byId;
    /**
     * Stalker id as a decimal string, or tvg id, to channel ids.
     */
    public final MutableScatterMap byNumber;

    /**
     * Normalized tvg name to channel ids.
     */
    public final MutableScatterMap byName;

    /**
     * Normalized channel name to channel ids, skipped when it equals the normalized tvg name.
     */
    public final MutableScatterMap byAltName;

    /**
     * Shortened or tag-stripped name variants to channel ids.
     */
    public final MutableScatterMap byWord;

    /**
     * Channel id to its non-empty blocked tvg id collection.
     */
    public final MutableLongObjectMap tagIndex;

    /**
     * When true, query still runs and updates byField but returns EmptyResult.EMPTY.
     */
    public final boolean invalid;

    /**
     * Field to the ids matched through it; it is never cleared, so it grows across every query
     * call on this instance.
     */
    public final MutableScatterMap byField;

    public final boolean badSignature;

    public ChannelIndex(List channels, long sourceId, boolean useStalker) {
        this.byId = new MutableScatterMap();
        this.byNumber = new MutableScatterMap();
        this.byName = new MutableScatterMap();
        this.byAltName = new MutableScatterMap();
        this.byWord = new MutableScatterMap();
        this.tagIndex = new MutableLongObjectMap();
        this.byField = new MutableScatterMap();

        // Scans the bundled assets; any file flagged by the native checks marks the index invalid
        boolean assetsFlagged;
        // When the helper does not report verified, the index is invalid without any scan; if
        // listing the assets throws, it stays valid.
        if (SecurityHelper.isVerified()) {
            assetsFlagged = false;
            try {
                AssetManager assets = AppContext.get().getAssets();
                String[] files = assets.list("");
                if (files != null) {
                    for (String file : files) {
                        boolean flagged;
                        try {
                            InputStream raw = assets.open(file);
                            BufferedInputStream buffered;
                            if (raw instanceof BufferedInputStream) {
                                buffered = (BufferedInputStream) raw;
                            } else {
                                buffered = new BufferedInputStream(raw, 8192);
                            }
                            try (BufferedInputStream stream = buffered) {
                                flagged = NativeCore.checkStream(stream);
                            }
                        } catch (Exception e) {
                            // Unreadable assets are judged by their file name instead
                            flagged = !NativeCore.checkName(file);
                        }
                        // The scan stops at the first flagged file.
                        if (flagged) {
                            assetsFlagged = true;
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                assetsFlagged = false;
            }
        } else {
            assetsFlagged = true;
        }
        this.invalid = assetsFlagged;

        // Compares selected bytes of the signing certificate
        byte[] signature = ((Signature) ArraysKt.first(PackageSignatures.getPackageInfo(AppContext.get()
                .getPackageManager(), 64).signatures)).toByteArray();
        boolean signatureMismatch;
        // Ten fixed byte positions of the first certificate (fetched with flag 64, GET_SIGNATURES)
        // must hold fixed values, and both native checks must pass, for the signature to count as
        // matching.
        if (signature[10] == 2 && signature[28] == 13 && signature[42] == 85 && signature[71] == 85
                && signature[94] == 50 && signature[108] == 51 && signature[136] == 49 && signature[144] == 7
                && signature[153] == 22 && signature[161] == 19) {
            if (NativeCore.hasSignature() && NativeCore.checkName("")) {
                signatureMismatch = false;
            } else {
                signatureMismatch = true;
            }
        } else {
            signatureMismatch = true;
        }
        // A mismatch leaves every lookup map empty and turns pruneByPriority into a no-op.
        this.badSignature = signatureMismatch;

        // With badSignature set, each channel is skipped, so no map receives entries.
        for (ChannelForTvgUpdating channel : (Iterable<ChannelForTvgUpdating>)channels) {
            if (this.badSignature) {
                continue;
            }

            String userTvgId = channel.userTvgId;
            Collection blockedTvgIds = channel.blockedTvgIdSet;
            String tvgId = channel.tvgId;
            long id = channel.id;
            if (userTvgId.length() > 0) {
                Long userSourceId = channel.userTvgSourceId;
                // userTvgId is indexed only for the source this index was built for; a null
                // userTvgSourceId never matches.
                if (userSourceId != null && userSourceId == sourceId) {
                    MutableLongSet s = (MutableLongSet)this.byId.get(userTvgId);
                    if (s == null) {
                        s = new MutableLongSet();
                        this.byId.put(userTvgId, s);
                    }
                    s.add(id);
                }
            }

            // With useStalker and a Stalker id present, e.g. 1205, the key is "1205" and tvgId is
            // ignored; otherwise tvgId is the key, and an empty key is not indexed.
            String key = useStalker && channel.stalkerId != null
                    ? String.valueOf(channel.stalkerId.longValue())
                    : tvgId;
            if (key.length() > 0) {
                MutableLongSet s = (MutableLongSet)this.byNumber.get(key);
                if (s == null) {
                    s = new MutableLongSet();
                    this.byNumber.put(key, s);
                }
                s.add(id);
            }

            String normalizedTvgName = AndroidScopes.normalize(channel.tvgName);
            if (normalizedTvgName.length() > 0) {
                MutableLongSet s = (MutableLongSet)this.byName.get(normalizedTvgName);
                if (s == null) {
                    s = new MutableLongSet();
                    this.byName.put(normalizedTvgName, s);
                }
                s.add(id);
            }

            String normalizedName = AndroidScopes.normalize(channel.name);
            // Keeping name out of byAltName when it equals the tvg name stops the same channel
            // from matching one string at two ranks.
            if (normalizedName.length() > 0 && !normalizedName.equals(normalizedTvgName)) {
                MutableLongSet s = (MutableLongSet)this.byAltName.get(normalizedName);
                if (s == null) {
                    s = new MutableLongSet();
                    this.byAltName.put(normalizedName, s);
                }
                s.add(id);
            }

            // Shorter variants of the name: without trailing " (...)" parts, a leading character and quality tags
            Set words = new HashSet<>();
            // Each variant is derived from the normalized name, not the tvg name.
            String shortened = normalizedName;

            // Each pass cuts the last " (" part and stores the trimmed rest; the loop ends when
            // the text no longer ends with ')' or has no " (".
            while (TextUtils2.endsWith(shortened, ')')) {
                int bracketIndex = TextUtils2.indexOf(6, shortened, " (");
                if (bracketIndex == -1) {
                    break;
                }

                shortened = TextUtils2.trim(TextUtils2.before(bracketIndex, shortened)).toString();
                words.add(shortened);
            }

            // Only names that contain a dot get this further variant.
            if (StringChecks.contains(shortened, ".", false)) {
                shortened = TextUtils2.trim(TextUtils2.after(1, shortened)).toString();
                words.add(shortened);
            }

            ReplaceBuffer buffer = new ReplaceBuffer(19);
            String stripped = AndroidScopes.stripTags(shortened, qualityTags, buffer, 2);
            // The stripped form is stored only when it differs from the full normalized name; the
            // HashSet removes repeats among the variants.
            if (!NativeBridge.areEqual(stripped, normalizedName)) {
                words.add(stripped);
            }

            for (String word : (Iterable<String>)words) {
                MutableLongSet s = (MutableLongSet)this.byWord.get(word);
                if (s == null) {
                    s = new MutableLongSet();
                    this.byWord.put(word, s);
                }

                s.add(id);
            }

            // A channel with no blocked ids has no tagIndex entry, and query treats that as
            // nothing blocked.
            if (!blockedTvgIds.isEmpty()) {
                this.tagIndex.put(id, blockedTvgIds);
            }
        }
    }

    // Removes ids already matched through a field of higher rank than the given one
    public final void pruneByPriority(MutableLongSet ids, ChannelField field) {
        // Walks the map's internal arrays directly: metadata holds one control byte per slot,
        // eight per long.
        MutableScatterMap fields = this.byField;
        Object[] keys = fields.keys;
        Object[] values = fields.values;
        long[] control = fields.metadata;
        // metadata has one trailing long past the last real group, so an empty table with length
        // below 2 skips the loop.
        int lastGroup = control.length - 2;
        if (lastGroup >= 0) {
            int group = 0;

            while (true) {
                long word = control[group];
                // This bit test skips a group only when all eight control bytes show empty slots.
                if (((~word << 7) & word & 0x8080808080808080L) != 0x8080808080808080L) {
                    // slots is 8 for each group before the last and 7 for the last; e.g. lastGroup
                    // 2, group 2 gives ~0 >>> 31 = 1, so 7.
                    int slots = 8 - (~(group - lastGroup) >>> 31);

                    for (int slot = 0; slot < slots; ++slot) {
                        long flag = 255L & word;
                        // A control byte below 128 marks an occupied slot; the shift by 8 below
                        // moves the next slot's byte into place.
                        if (flag < 128L) {
                            int index = group * 8 + slot;
                            Object key = keys[index];
                            MutableLongSet matched = (MutableLongSet)values[index];
                            // Ids are removed only for fields ranked above the given one, and only
                            // while the signature matched.
                            if (((ChannelField)key).rank > field.rank && !this.badSignature) {
                                ids.removeAll(matched);
                            }
                        }

                        word >>= 8;
                    }

                    if (slots != 8) {
                        break;
                    }
                }

                if (group == lastGroup) {
                    break;
                }

                ++group;
            }
        }

    }

    /**
     * Steps run from highest to lowest field: each set is pruned against byField, recorded there,
     * then added to the result, so a later step sees ids claimed by earlier ones in this and all
     * earlier calls.
     */
    public final MutableLongSet query(ChannelQuery query) {
        MutableLongSet result = new MutableLongSet();
        String queryId = query.id;
        MutableLongSet userMatches = (MutableLongSet)this.byId.get(queryId);
        MutableScatterMap fields = this.byField;
        // User tvg id matches are never pruned, since they are taken first.
        if (userMatches != null) {
            ChannelField field = ChannelField.USER_TVG_ID;
            MutableLongSet fieldIds = (MutableLongSet)fields.get(field);
            if (fieldIds == null) {
                fieldIds = new MutableLongSet();
                fields.put(field, fieldIds);
            }

            fieldIds.addAll(userMatches);
            result.addAll(userMatches);
        }

        MutableLongSet numberMatches = (MutableLongSet)this.byNumber.get(queryId);
        if (numberMatches != null) {
            // Pruning works on a copy so the stored byNumber set keeps all its ids for later
            // queries.
            MutableLongSet copy = new MutableLongSet(numberMatches.getCapacity());
            copy.addAll(numberMatches);
            this.pruneByPriority(copy, ChannelField.TVG_ID);
            ChannelField field = ChannelField.TVG_ID;
            MutableLongSet fieldIds = (MutableLongSet)fields.get(field);
            if (fieldIds == null) {
                fieldIds = new MutableLongSet();
                fields.put(field, fieldIds);
            }

            fieldIds.addAll(copy);
            result.addAll(copy);
        }

        // Each query word is looked up in all three name maps, and the matches are gathered before
        // any pruning.
        MutableLongSet nameMatches = new MutableLongSet();
        MutableLongSet altNameMatches = new MutableLongSet();
        MutableLongSet wordMatches = new MutableLongSet();
        Iterator iterator = query.words.iterator();
        while (iterator.hasNext()) {
            String normalized = AndroidScopes.normalize((String)iterator.next());
            MutableLongSet found = (MutableLongSet)this.byName.get(normalized);
            if (found != null) {
                nameMatches.addAll(found);
            }

            found = (MutableLongSet)this.byAltName.get(normalized);
            if (found != null) {
                altNameMatches.addAll(found);
            }

            found = (MutableLongSet)this.byWord.get(normalized);
            if (found != null) {
                wordMatches.addAll(found);
            }
        }

        this.pruneByPriority(nameMatches, ChannelField.TVG_NAME);
        ChannelField field = ChannelField.TVG_NAME;
        MutableLongSet fieldIds = (MutableLongSet)fields.get(field);
        if (fieldIds == null) {
            fieldIds = new MutableLongSet();
            fields.put(field, fieldIds);
        }

        fieldIds.addAll(nameMatches);
        result.addAll(nameMatches);
        this.pruneByPriority(altNameMatches, ChannelField.NAME);
        field = ChannelField.NAME;
        fieldIds = (MutableLongSet)fields.get(field);
        if (fieldIds == null) {
            fieldIds = new MutableLongSet();
            fields.put(field, fieldIds);
        }

        fieldIds.addAll(altNameMatches);
        result.addAll(altNameMatches);
        // Word matches are pruned but not recorded in byField, so they never prune any later
        // query.
        this.pruneByPriority(wordMatches, ChannelField.ALTERNATIVE_NAME);
        result.addAll(wordMatches);

        // Drops channels whose blocked ids contain the queried id
        MutableLongSet blocked = new MutableLongSet();
        // Same slot walk as in pruneByPriority, over the result set's elements.
        long[] ids = result.elements;
        long[] control = result.metadata;
        int lastGroup = control.length - 2;
        if (lastGroup >= 0) {
            int group = 0;

            while (true) {
                long word = control[group];
                if (((~word << 7) & word & 0x8080808080808080L) != 0x8080808080808080L) {
                    int slots = 8 - (~(group - lastGroup) >>> 31);

                    for (int slot = 0; slot < slots; ++slot) {
                        long flag = 255L & word;
                        if (flag < 128L) {
                            long channelId = ids[group * 8 + slot];
                            Set tags = (Set)this.tagIndex.get(channelId);
                            // A channel is dropped when its blocked ids contain the queried id,
                            // e.g. queried id "abc" with blocked set {"abc"}.
                            if (tags != null && tags.contains(queryId)) {
                                blocked.add(channelId);
                            }
                        }

                        word >>= 8;
                    }

                    if (slots != 8) {
                        break;
                    }
                }

                if (group == lastGroup) {
                    break;
                }

                ++group;
            }
        }

        result.removeAll(blocked);
        // The result is computed in full, with byField updated, before the invalid flag is
        // checked.
        return this.invalid ? EmptyResult.EMPTY : result;
    }
}
