package me.nordevan.precisionmining;

import net.neoforged.fml.common.Mod;

@Mod(value = "precisionmining")
public final class Precisionmining {
    public static final String MODID = "precisionmining";
}
