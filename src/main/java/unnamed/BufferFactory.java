package unnamed;

import androidx.lifecycle.MutableLiveData;

/** Makes a new value holder for a requested size. */
public interface BufferFactory {
    MutableLiveData newBuffer(int size);
}
