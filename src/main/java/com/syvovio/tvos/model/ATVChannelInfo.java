/*
 * Mutable record of one analog channel, holding its index, frequency, color and sound systems, MTS
 * selection, volume compensation and four per-channel flags.
 */
package com.syvovio.tvos.model;

import com.syvovio.tvos.model.ChOsType.EnumColorSystem;
import com.syvovio.tvos.model.ChOsType.EnumSoundSystem;

/**
 * One ATV channel as the chip stores it.
 */
public class ATVChannelInfo {
    public int miChannelIndex;
    public int miFreqz;
    public EnumColorSystem meColorSystem;
    public EnumSoundSystem meSoundSystem;
    public int miMtsSel;
    public int miVolComp;
    /**
     * The four flags are independent public fields, and nothing here checks them against each
     * other.
     */
    public boolean mbFavorite;
    public boolean mbLock;
    public boolean mbSkip;
    public boolean mbAFT;
}
