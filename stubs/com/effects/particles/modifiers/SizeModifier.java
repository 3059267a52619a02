// Stand-in for a particle-system scale modifier (Leonids-style ScaleModifier under the name
// com.effects.particles.modifiers.SizeModifier, not served): grows or shrinks a particle between two
// moments of its life. ParticleEmitter applies it.
package com.effects.particles.modifiers;

public class SizeModifier {

    private final float fromScale;
    private final float toScale;
    private final long startMillis;
    private final long endMillis;

    public SizeModifier(float fromScale, float toScale, long startMillis, long endMillis) {
        this.fromScale = fromScale;
        this.toScale = toScale;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    // The scale at the given age of a particle, in milliseconds.
    public float scaleAt(float millis) {
        if (millis <= startMillis) {
            return fromScale;
        }
        if (millis >= endMillis) {
            return toScale;
        }
        return fromScale + (toScale - fromScale) * (millis - startMillis) / (endMillis - startMillis);
    }
}
