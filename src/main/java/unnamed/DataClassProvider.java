package unnamed;

/** The class of the data an opener or converter hands out. */
public interface DataClassProvider {
    Class getDataClass();
}
