/*
 * Value holder for a parsed stream address: a type code, an optional content type, the url, an
 * optional user agent and a header list. equals, hashCode and toString take all five fields into
 * account, so two instances with equal fields act as the same key.
 */
package unnamed;

import java.util.List;

public final class ParsedUrl {
   public final int type;
   public final Integer contentType;
   public final String url;
   public final String userAgent;
   public final List headers;

   public ParsedUrl(int type, Integer contentType, String url, String userAgent, List headers) {
      this.type = type;
      this.contentType = contentType;
      this.url = url;
      this.userAgent = userAgent;
      this.headers = headers;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof ParsedUrl)) {
         return false;
      } else {
         ParsedUrl other = (ParsedUrl)o;
         if (this.type != other.type) {
            return false;
         } else if (!Equality.areEqual(this.contentType, other.contentType)) {
            return false;
         } else if (!this.url.equals(other.url)) {
            return false;
         } else if (!Equality.areEqual(this.userAgent, other.userAgent)) {
            return false;
         } else {
            return this.headers.equals(other.headers);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds the fields in declaration order with a factor of 31. A null contentType adds 0,
      // which keeps equal objects hashing alike.
      int typeHash = EnumCodes.hashOf(this.type) * 31;
      Integer contentType = this.contentType;
      int result = DataClassHelpers.mixHash(DataClassHelpers.mixHash((typeHash + (contentType == null ? 0 : contentType.hashCode())) * 31, 31, this.url), 31, this.userAgent);
      return this.headers.hashCode() + result;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ParsedUrl(type=");
      // The type is printed through UrlTypeNames rather than as a raw int.
      builder.append(UrlTypeNames.nameOf(this.type));
      builder.append(", contentType=");
      builder.append(this.contentType);
      builder.append(", url=");
      DataClassHelpers.appendAll(builder, this.url, ", userAgent=", this.userAgent, ", headers=");
      builder.append(this.headers);
      builder.append(")");
      return builder.toString();
   }
}
