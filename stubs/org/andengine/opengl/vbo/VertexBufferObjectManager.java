// Stand-in for AndEngine's VertexBufferObjectManager: no buffers exist here, so it holds nothing.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
