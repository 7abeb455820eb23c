/*
 * Holds an ID3 comment frame, given the id "COMM" through the superclass, as a language, a
 * description and a text, with equality, hashing and a readable form built from those three
 * strings.
 */
package unnamed;

import java.util.Objects;

public final class CommentFrame extends Id3Frame {
  public final String description;
  public final String language;
  public final String text;

  public CommentFrame(String language, String description, String text) {
    super("COMM");
    this.language = language;
    this.description = description;
    this.text = text;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    CommentFrame other = (CommentFrame) obj;
    return description.equals(other.description) && language.equals(other.language) && Objects.equals(text, other.text);
  }

  @Override
  public int hashCode() {
    // Language and then description feed the hash, and the text hash is added last, counting 0
    // when text is null, in step with the null-tolerant text check in equals.
    int result = Strings.combineHash(Strings.combineHash(527, 31, language), 31, description);
    return result + (text != null ? text.hashCode() : 0);
  }

  @Override
  public String toString() {
    return id + ": language=" + language + ", description=" + description + ", text=" + text;
  }
}
