package org.bridavik.scaleoftools;

/**
 * Конфиг-DTO.
 */
public class ScaleOfToolsConfig {
    // Durability
    public boolean durabilityWarn = true;
    /**
     * The warning shows once the remaining uses are at or below this value.
     */
    public int durabilityThreshold = 10;
    /** Интервал аларма в тиках (60 = 3 секунды). */
    public int durabilityWarnInterval = 60;

    // Broken stick effect (вызывается когда item ломается)
    public boolean breakSticks = true;
    /** По умолчанию 2 палки при ломке. */
    public int breakStickCount = 2;
    /**
     * The engine raises values below 20 ticks to 20.
     */
    public int breakStickLifetimeTicks = 100; // 5 сек

    // Tool shrink
    public boolean toolShrink = true;
    public float toolShrinkMinScale = 0.55f;
}
