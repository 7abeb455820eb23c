package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.sequences.SequencesKt;

/**
 * Immutable chain of key/value nodes, each pointing at its parent; updates build new nodes instead
 * of changing existing ones.
 */
public final class ChainMapNode extends DrawableChecker {
    public final ModelClass key;
    public final Object value;
    public final DrawableChecker parent;

    public ChainMapNode(ModelClass key, Object value, DrawableChecker parent) {
        this.key = key;
        this.value = value;
        this.parent = parent;
    }

    @Override
    public final String toString() {
        // The nodes from this one up the chain of parents (Kotlin's generateSequence; the tool's
        // names for its generator and the two lambdas here have no file).
        Collection collection = SequencesKt.toList(SequencesKt.generateSequence(this,
                (ChainMapNode node) -> node.parent instanceof ChainMapNode ? (ChainMapNode) node.parent : null));
        List list;
        // With two or more entries the collected list is reversed before it is joined; with zero
        // or one it is used as is.
        if (collection.size() <= 1) {
            list = CollectionUtils.toList(collection);
        } else {
            List list2 = CollectionUtils.toMutableList(collection);
            Collections.reverse(list2);
            list = list2;
        }
        return CollectionUtils.joinToString(list, null, "{", "}",
                (Object node) -> ((ChainMapNode) node).key.javaClass + "=" + ((ChainMapNode) node).value, 25);
    }

    @Override
    public final Object get(ModelClass modelClass) {
        // The first match walking from this node up through parents wins, so newer nodes shadow
        // older ones.
        if (modelClass.equals(this.key)) {
            return modelClass.javaClass.cast(this.value);
        }
        return this.parent.get(modelClass);
    }

    // Drops any entry for the key from the chain, then prepends the new value unless it is null.
    @Override
    public final DrawableChecker put(ModelClass modelClass, Object obj) {
        ChainMapNode chainMapNode = this;
        DrawableChecker chainMapNode2;
        if (modelClass.equals(this.key)) {
            // The key's own node is dropped, and the new value is put on top of the parent.
            chainMapNode2 = this.parent;
        } else {
            // The key is removed further up; when the parent comes back unchanged this node is
            // reused, not copied.
            DrawableChecker put = this.parent.put(modelClass, null);
            if (put != this.parent) {
                chainMapNode = new ChainMapNode(this.key, this.value, put);
            }
            chainMapNode2 = chainMapNode;
        }
        if (obj != null) {
            return new ChainMapNode(modelClass, obj, chainMapNode2);
        }
        return chainMapNode2;
    }
}
