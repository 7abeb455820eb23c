/*
 * Glide request options that are equal only to another SessionKey whose base options are equal.
 */
package unnamed;

import com.bumptech.glide.request.BaseRequestOptions;

public final class SessionKey extends BaseRequestOptions<SessionKey> {
	
	
	@Override
	public final boolean equals(final Object obj) {
		return obj instanceof SessionKey && super.equals(obj);
	}
}
