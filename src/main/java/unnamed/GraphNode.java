/*
 * A node holding an Animator in a graph with directed edges (outputs and inputs) and undirected
 * edges (neighbors), plus traversal flags and timing fields. connectTo and link keep both ends of
 * an edge in step. clone gives a copy whose edge lists can change without altering the source's
 * lists.
 */
package unnamed;

import android.animation.Animator;

import java.util.ArrayList;

public final class GraphNode implements Cloneable {
    public Animator payload;
    public ArrayList inputs = null;
    public ArrayList neighbors;
    public ArrayList outputs;
    public boolean visited = false;
    public GraphNode owner = null;
    public boolean marked = false;
    public long distance = 0;
    public long timestamp = 0;
    public long lastUpdate = 0;

    @Override
    public final GraphNode clone() {
        try {
            GraphNode clone = (GraphNode) super.clone();
            // The payload is cloned through Animator.clone. The lists are copied shallowly, so
            // both nodes point at the same neighbour nodes. visited is cleared so the copy starts
            // unvisited, and all other fields are copied as they are.
            clone.payload = this.payload.clone();
            ArrayList list = this.inputs;
            if (list != null) {
                clone.inputs = new ArrayList(list);
            }
            ArrayList list2 = this.neighbors;
            if (list2 != null) {
                clone.neighbors = new ArrayList(list2);
            }
            ArrayList list3 = this.outputs;
            if (list3 != null) {
                clone.outputs = new ArrayList(list3);
            }
            clone.visited = false;
            return clone;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }

    public GraphNode(Animator payload) {
        this.payload = payload;
    }

    /**
     * Adds the directed edge once: other goes into this node's outputs and this node goes into
     * other's inputs. Both lists are made on first use, and an edge already present is ignored.
     */
    public final void connectTo(GraphNode other) {
        if (outputs == null) {
            outputs = new ArrayList();
        }
        if (!outputs.contains(other)) {
            outputs.add(other);
            if (other.inputs == null) {
                other.inputs = new ArrayList();
            }
            if (!other.inputs.contains(this)) {
                other.inputs.add(this);
                connectTo(other);
            }
        }
    }

    /**
     * The recursive call adds this node to neighbor's list. The nested call back into this node
     * stops because neighbor is already present, so each side holds the other once.
     */
    public final void link(GraphNode neighbor) {
        if (neighbors == null) {
            neighbors = new ArrayList();
        }
        if (!neighbors.contains(neighbor)) {
            neighbors.add(neighbor);
            neighbor.link(this);
        }
    }
}
