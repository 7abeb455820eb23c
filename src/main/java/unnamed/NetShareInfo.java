/*
 * Holds a network share's name, type and remark, with value equality over all three fields and a
 * readable toString.
 */
package unnamed;

import java.util.Objects;

public final class NetShareInfo {
	public final String netName;
	public final String remark;
	public final int type;

	public NetShareInfo(int type, String netName, String remark) {
		this.netName = netName;
		this.type = type;
		this.remark = remark;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof NetShareInfo))
			return false;

		NetShareInfo other = (NetShareInfo) obj;
		// The name is compared through isSameNetShare and hasSameNetName, and then type and
		// remark. Objects.equals makes null fields equal only to null.
		return isSameNetShare(obj) && type == other.type && Objects.equals(remark, other.remark);
	}

	@Override
	public int hashCode() {
		int result = nameHash();
		// Hashes the same three fields that equals compares, so equal objects get equal hashes.
		result = 31 * result + Objects.hash(type, remark);
		return result;
	}

	@Override
	public String toString() {
		// A null field prints as a bare null without quotes. A non-null name or remark is wrapped
		// in double quotes.
		return String.format("NetShareInfo1{netName: %s, type: %d, remark: %s}", netName == null ? "null" : Strings.concat("\"", netName, "\""), Integer.valueOf(type), remark == null ? "null" : Strings.concat("\"", remark, "\""));
	}

	public final int nameHash() {
		return Objects.hash(netName);
	}

	public final boolean hasSameNetName(Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof NetShareInfo))
			return false;
		return Objects.equals(this.netName, ((NetShareInfo)obj).netName);
	}

	public final boolean isSameNetShare(Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof NetShareInfo))
			return false;
		return hasSameNetName(obj);
	}
}
