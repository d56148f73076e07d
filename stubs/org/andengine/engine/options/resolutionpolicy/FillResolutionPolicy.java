// Stand-in for AndEngine's FillResolutionPolicy: the render view fills the screen.
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy {
}
