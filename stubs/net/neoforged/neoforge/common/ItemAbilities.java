// NeoForge stand-in.
package net.neoforged.neoforge.common;

public class ItemAbilities
{
    public static final ItemAbility AXE_DIG = new ItemAbility("axe_dig");
    public static final ItemAbility HOE_DIG = new ItemAbility("hoe_dig");
    public static final ItemAbility PICKAXE_DIG = new ItemAbility("pickaxe_dig");
    public static final ItemAbility SHEARS_DIG = new ItemAbility("shears_dig");
    public static final ItemAbility SHOVEL_DIG = new ItemAbility("shovel_dig");
}
