/*
 * Immutable record of an installation token string plus its expiration and creation timestamps.
 * All three fields take part in equality, hashing and the text form.
 */
package unnamed;

public final class InstallationToken {
   public final long expirationTimestamp;
   public final long creationTimestamp;
   public final String token;

   public InstallationToken(long expirationTimestamp, long creationTimestamp, String token) {
      this.token = token;
      this.expirationTimestamp = expirationTimestamp;
      this.creationTimestamp = creationTimestamp;
   }

   @Override
   public final boolean equals(Object obj) {
      boolean result = true;
      if (obj == this) {
         return true;
      } else {
         if (obj instanceof InstallationToken) {
            InstallationToken other = (InstallationToken) obj;
            // The token is dereferenced first, so a null token throws NullPointerException. Two
            // tokens are equal only when the string and both timestamps match.
            if (!token.equals(other.token) ||
                  expirationTimestamp != other.expirationTimestamp ||
                  creationTimestamp != other.creationTimestamp) {
               result = false;
            }
         } else {
            result = false;
         }
         return result;
      }
   }

   @Override
   public final int hashCode() {
      // Each field is mixed in with the 1000003 multiplier, and int arithmetic wraps on overflow.
      // Objects that are equal under equals always hash the same, because both methods use all
      // three fields.
      int hash = (this.token.hashCode() ^ 1000003) * 1000003;
      long expiry = this.expirationTimestamp;
      // A long is folded by xoring its high 32 bits onto its low 32 bits. For example, 2^32 + 1
      // gives 1 ^ 1 = 0 after the int cast.
      int expiryHash = (int) (expiry ^ expiry >>> 32);
      long creation = this.creationTimestamp;
      int creationHash = (int) (creation ^ creation >>> 32);
      return (hash ^ expiryHash) * 1000003 ^ creationHash;
   }

   @Override
   public final String toString() {
      // The output reads InstallationTokenResult{token=..., tokenExpirationTimestamp=...,
      // tokenCreationTimestamp=...}, with the raw token string included.
      StringBuilder sb = new StringBuilder("InstallationTokenResult{token=");
      sb.append(token);
      sb.append(", tokenExpirationTimestamp=");
      sb.append(expirationTimestamp);
      sb.append(", tokenCreationTimestamp=");
      return sb.append(creationTimestamp).append("}").toString();
   }
}
