package unnamed;

/**
 * One part of a projection mesh: its texture id, the vertex positions (x, y, z per vertex), the
 * texture coordinates (u, v per vertex) and the GL draw mode that joins the vertices.
 */
public final class MeshPart {
    public final int textureId;
    public final float[] vertices;
    public final float[] textureCoords;
    public final int mode;

    public MeshPart(int textureId, float[] vertices, float[] textureCoords, int mode) {
        this.textureId = textureId;
        this.vertices = vertices;
        this.textureCoords = textureCoords;
        this.mode = mode;
    }
}
