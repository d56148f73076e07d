// Stand-in for AndEngine's MusicManager: nothing to manage, as no sound is played.
package org.andengine.audio.music;

public class MusicManager {
}
