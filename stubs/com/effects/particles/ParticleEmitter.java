// Stand-in for a particle system (Leonids-style ParticleSystem under the name
// com.effects.particles.ParticleEmitter, not served): emitOnce puts ImageViews of the drawable over the
// activity's content, at the centre of the emitting view, and moves, turns, scales and fades them
// with android.animation for their time to live, then removes them.
// Speeds are in dp per millisecond, acceleration in dp per square millisecond at an angle in degrees
// (90 = down), rotation speed in degrees per second.
package com.effects.particles;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.effects.particles.modifiers.SizeModifier;

import java.util.ArrayList;
import java.util.Random;

/**
 * Collects the settings for one burst through chained setters. emitOnce then adds up to
 * maxParticles ImageViews over the activity's content view, each centred on the emitter, with its
 * own random speed and starting angle. A single ValueAnimator, whose value is the age in
 * milliseconds, moves all of them, and they are removed when it ends. Only the last added
 * SizeModifier sets the scale, because each modifier's result replaces the one before it.
 */
public class ParticleEmitter {

    private final Activity activity;
    private final int maxParticles;
    private final int drawableRes;
    private final long timeToLive;
    private final Random random = new Random();
    private final ArrayList<SizeModifier> modifiers = new ArrayList<>();
    private float speedMinX, speedMaxX, speedMinY, speedMaxY;
    private float accelerationX, accelerationY;
    private int rotationMin, rotationMax;
    private float rotationSpeed;
    private long fadeOutMillis;
    private Interpolator fadeOutInterpolator = new LinearInterpolator();

    public ParticleEmitter(Activity activity, int maxParticles, int drawableRes, long timeToLive) {
        this.activity = activity;
        this.maxParticles = maxParticles;
        this.drawableRes = drawableRes;
        this.timeToLive = timeToLive;
    }

    public ParticleEmitter setSpeedRange(float minX, float maxX, float minY, float maxY) {
        speedMinX = minX;
        speedMaxX = maxX;
        speedMinY = minY;
        speedMaxY = maxY;
        return this;
    }

    public ParticleEmitter setAcceleration(float value, int angleDegrees) {
        accelerationX = (float) (value * Math.cos(Math.toRadians(angleDegrees)));
        accelerationY = (float) (value * Math.sin(Math.toRadians(angleDegrees)));
        return this;
    }

    public ParticleEmitter setRotationRange(int min, int max) {
        rotationMin = min;
        rotationMax = max;
        return this;
    }

    public ParticleEmitter setRotationSpeed(float degreesPerSecond) {
        rotationSpeed = degreesPerSecond;
        return this;
    }

    public ParticleEmitter setFadeOut(long millis, Interpolator interpolator) {
        fadeOutMillis = millis;
        fadeOutInterpolator = interpolator;
        return this;
    }

    public ParticleEmitter addModifier(SizeModifier modifier) {
        modifiers.add(modifier);
        return this;
    }

    public void emitOnce(View emitter, int count) {
        final ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
        final float density = activity.getResources().getDisplayMetrics().density;
        int[] emitterAt = new int[2];
        int[] parentAt = new int[2];
        emitter.getLocationInWindow(emitterAt);
        parent.getLocationInWindow(parentAt);
        Drawable drawable = ContextCompat.getDrawable(activity, drawableRes);
        final float startX = emitterAt[0] - parentAt[0] + emitter.getWidth() / 2f - drawable.getIntrinsicWidth() / 2f;
        final float startY = emitterAt[1] - parentAt[1] + emitter.getHeight() / 2f - drawable.getIntrinsicHeight() / 2f;

        final int n = Math.min(count, maxParticles);
        final ImageView[] views = new ImageView[n];
        final float[] speedX = new float[n];
        final float[] speedY = new float[n];
        final float[] rotation = new float[n];
        for (int i = 0; i < n; i++) {
            views[i] = new ImageView(activity);
            views[i].setImageResource(drawableRes);
            parent.addView(views[i], new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            speedX[i] = (speedMinX + random.nextFloat() * (speedMaxX - speedMinX)) * density;
            speedY[i] = (speedMinY + random.nextFloat() * (speedMaxY - speedMinY)) * density;
            rotation[i] = rotationMin + random.nextInt(rotationMax - rotationMin + 1);
        }

        ValueAnimator animator = ValueAnimator.ofFloat(0f, timeToLive);
        animator.setDuration(timeToLive);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (Float) animation.getAnimatedValue();
                float scale = 1f;
                for (SizeModifier modifier : modifiers) {
                    scale = modifier.scaleAt(t);
                }
                float alpha = 1f;
                if (fadeOutMillis > 0 && t > timeToLive - fadeOutMillis) {
                    alpha = 1f - fadeOutInterpolator.getInterpolation((t - (timeToLive - fadeOutMillis)) / fadeOutMillis);
                }
                for (int i = 0; i < n; i++) {
                    views[i].setTranslationX(startX + speedX[i] * t + accelerationX * density * t * t / 2f);
                    views[i].setTranslationY(startY + speedY[i] * t + accelerationY * density * t * t / 2f);
                    views[i].setRotation(rotation[i] + rotationSpeed * t / 1000f);
                    views[i].setScaleX(scale);
                    views[i].setScaleY(scale);
                    views[i].setAlpha(alpha);
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                for (ImageView view : views) {
                    parent.removeView(view);
                }
            }
        });
        animator.start();
    }
}
