package unnamed;

import com.parse.ParseObject;

import java.util.Collection;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Walks JSON, Map, List and ParseObject values recursively. Every other type is a
 * leaf.
 */
public abstract class JsonReachabilityVisitor {
  public boolean followNested = false;

  public final void collect(Object source) {
    // Identity keys mean that equal but distinct objects are each visited, and a cycle stops at
    // the first repeat.
    IdentityHashMap visitor = new IdentityHashMap();
  
    // followNested only decides whether the root passes through accept. Children are always
    // filtered.
    this.visit(source, this.followNested, visitor);
  }

  public abstract boolean accept(Object value);

  public boolean traverseBundles = false;

  public final void visit(Object source, boolean traverseNested, IdentityHashMap w) {
    if(source == null) return;
  
    if(w.containsKey(source)) return;
  
    // A rejected value is not recorded, so accept can run again for it if another path reaches it.
    if(traverseNested && !this.accept(source)) return;
  
    // The value is recorded before descending, so a reference back to it ends the recursion.
    w.put(source, source);
  
    if(source instanceof JSONObject){
        JSONObject source2 = (JSONObject) source;
        Iterator keys = source2.keys();
        while(keys.hasNext()){
            Object key = keys.next();
            try {
                Object value = source2.get((String) key);
                this.visit(value, true, w);
            } catch (JSONException ex) {

                // A JSONException abandons the remaining keys of this object, but the parent's
                // traversal continues.
                Errors.log(ex);
                return;
          }
       }
      return;
    }
  
    if(source instanceof JSONArray){
        JSONArray source2 = (JSONArray) source;
        for(int i = 0; i < source2.length(); i++ ){
            try {
              Object v = source2.get(i);
              this.visit(v, true, w);
          } catch (JSONException ex) {
 
             Errors.log(ex);
             return;
          }
       }
      return;
    }
  
    if(source instanceof Map){
        Map map = (Map) source;
        Collection values = map.values();
        for(Object value : values){
            this.visit(value, true, w);
        }
      return;
    }
  
    if(source instanceof List){
        List list = (List) source;
        for(Object value: list){
            this.visit(value, true, w);
        }
      return;
    }
  
    if(source instanceof ParseObject){
        // When traverseBundles is false, bundles are still recorded as visited but are not
        // descended.
        if(traverseBundles){
            ParseObject bundle = (ParseObject) source;
            HashSet names = new HashSet();
            // Only the key names are copied under the lock. get runs after the lock is released.
            // (The SDK's own lock is package-private; keySet takes it itself.)
            synchronized (bundle) {
              names.addAll(bundle.keySet());
            }
            Iterator itr = names.iterator();
            while(itr.hasNext()){
                String key = (String) itr.next();
                Object property = bundle.get(key);
                this.visit(property, true, w);
         }
        }
      return;
    }
  
    // The SDK visits an ACL's unresolved user when it is the current user; ParseACL keeps that
    // user package-private, so an ACL is a leaf here (lossy).
  }
}
