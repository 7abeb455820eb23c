/*
 * Script object backed by a HashMap from property name to value. Reading a missing key gives
 * UNDEFINED, and writing null deletes the key. Conversions follow the generic object rules: the
 * string "[object Object]", the number NaN and the boolean true. Equality and hashing compare only
 * the property maps. copy builds a new object whose non-native values are copied.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class JsObject implements JsValue, JsNative {
  /**
   * The map holds JsValue entries, since get, copy and put cast or store them as JsValue.
   */
  public final HashMap properties;

  @Override
  public final Iterator keys() {
    var keysIterator = this.properties.keySet().iterator();
    return new JsKeyIterator(keysIterator);
  }

  @Override
  public final String toJsString() {
    return "[object Object]";
  }

  @Override
  public final Double  toNumber() {
    return Double.NaN;
  }

  @Override
  public final Boolean  toBoolean() {
    return Boolean.TRUE;
  }

  @Override
  public final boolean  hasProperty(String property) {
    return this.properties.containsKey(property);
  }

  @Override
  public final JsValue get(String property) {
    // Checking the key first means an absent property reads as UNDEFINED rather than null.
    if(this.hasProperty(property)){
        return (JsValue) properties.get(property);
    }
    return JsValue.UNDEFINED;
  }

  @Override
  public final void put(String property, JsValue value) {
    if(value == null){
        properties.remove(property);
    } else {
        properties.put(property, value);
    }
  }

  @Override
  public final boolean equals(Object other) {
    if(this == other) return true;
  
    if(!(other instanceof JsObject)){
        return false;
    }
  
    JsObject other2 = (JsObject) other;
    return properties.equals(other2.properties);
  }

  @Override
  public final int hashCode() {
    return properties.hashCode();
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();

    sb.append("{");

    if(!properties.isEmpty()){
        Set<String> keys = (Set<String>) properties.keySet();
        for(String prop : keys){
            sb.append(String.format("%s: %s,", prop, properties.get(prop)));
        }
        // Each entry ends with a comma, so deleting the last comma drops only the trailing
        // separator. For one entry a=1, "a: 1," becomes "a: 1" and the result is "{a: 1}".
        int last = sb.lastIndexOf(",");
        sb.deleteCharAt(last);
    }

    sb.append("}");
    return sb.toString();
  }

  @Override
  public JsValue invokeMethod(String name, JsContext context, ArrayList args) {
    JsValue value;
    // Only toString is handled here. Every other name goes to ArrayCapacities.callMember, with the
    // name wrapped as a JsString.
    if("toString".equals(name)){
        String string = toString();
        value = new JsString(string);
    } else {
        JsValue that = new JsString(name);
        value = ArrayCapacities.callMember(this, that, context, args);
    }

    return value;
  }
  @Override
  public final JsValue copy(){
    var copy = new JsObject();
    HashMap properties = copy.properties;
    var iterator = this.properties.entrySet().iterator();

    // Native values are shared, all others are deep-copied.
    while (true) {
      if (iterator.hasNext()) {
         Map.Entry entry = (Map.Entry) iterator.next();
         if (entry.getValue() instanceof JsNative) {
            properties.put((String) entry.getKey(), (JsValue) entry.getValue());
            continue;
         }

         JsValue value = (JsValue) entry.getValue();
         properties.put((String) entry.getKey(), value.copy());
         continue;
      }

      return copy;
   }
  }

  public JsObject(){
    super();
    this.properties = new HashMap();
  }
}
