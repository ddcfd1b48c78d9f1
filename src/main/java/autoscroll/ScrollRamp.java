package autoscroll;

/**
 * The ramp value v over time: 0 to 0.5 while ramping up, then 1 - stopValue to 1 after stopTime.
 * The scroll step uses 4v - 4v², so speed rises to full and falls back to 0 without a jump.
 */
public final class ScrollRamp {
    public final int rampUpDuration = 500;
    public final int rampDownDuration = 500;
    public long startTime;
    public long stopTime = -1L;
    public long lastTime;
    public float stopValue;
    public float targetVelocity;

    public final float getValueAt(long now) {
        if (now < startTime) return 0f;
        if (stopTime < 0L || now < stopTime) return 0.5f * Math.min(1f, (now - startTime) / (float) rampUpDuration);
        return 1f - stopValue + stopValue * Math.min(1f, (now - stopTime) / (float) rampDownDuration);
    }
}
