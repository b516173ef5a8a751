/*
 * Hooks the client's block-mining calls so that, while the held tool has precision mode on, no
 * further block can be started or mined once PrecisionMining.hasPlayerBrokenBlock is set. The
 * RETURN hooks set that shared flag after any call that actually broke a block. The HEAD hooks on
 * starting and continuing mining return false early while the flag is set. The flag is set
 * whatever tool is held, but it only blocks mining when precision mode is on for the held item.
 */
package me.nordevan.precisionmining.mixin.client;

import me.nordevan.precisionmining.BehaviourUtil;
import me.nordevan.precisionmining.Constants;
import me.nordevan.precisionmining.PrecisionMining;

import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(MultiPlayerGameMode.class)
public class PlayerControllerMixin
{
    private static final Logger LOGGER = LogManager.getLogger("PrecisionMining");

    // Cancel if precision mode is ON and this entity has already done at least one block break in this click
    @Inject(method = "startDestroyBlock", at = @At("HEAD"), cancellable = true)
    private void precisionMining$cancelStart(
            BlockPos pos,
            Direction dir,
            CallbackInfoReturnable<Boolean> cir)
    {
        if (BehaviourUtil.isPrecisionModeEnabled(Constants.heldItem()))
        {
            if (PrecisionMining.hasPlayerBrokenBlock)
            {
                LOGGER.debug("Cancelled startDestroyBlock at {}", pos);
                // Setting a return value on a cancellable callback skips the original method, so
                // no mining begins.
                cir.setReturnValue(false);
            }
        }
    }

    @Inject(method = "continueDestroyBlock", at = @At("HEAD"), cancellable = true)
    private void precisionMining$cancelContinue(
            BlockPos pos,
            Direction dir,
            CallbackInfoReturnable<Boolean> cir)
    {
        // Same rule as for starting, applied to the per-tick call that keeps mining while the
        // button is held.
        if (BehaviourUtil.isPrecisionModeEnabled(Constants.heldItem()) && PrecisionMining.hasPlayerBrokenBlock)
            cir.setReturnValue(false);
    }

    // Record when a break attempt actually succeeded, so we know next tick to block any more
    @Inject(method = "destroyBlock", at = @At("RETURN"))
    private void precisionMining$recordBreak(
            BlockPos pos,
            CallbackInfoReturnable<Boolean> cir)
    {
        // Only a true result counts as a break.
        if (cir.getReturnValue())
        {
            LOGGER.debug("Block broken via destroyBlock at {}", pos);
            PrecisionMining.hasPlayerBrokenBlock = true;
        }
    }

    @Inject(method = "startDestroyBlock", at = @At("RETURN"))
    private void precisionMining$recordStartBreak(
            BlockPos pos,
            Direction dir,
            CallbackInfoReturnable<Boolean> cir)
    {
        // A true return can mean mining merely began, so the position must also be empty to count
        // as a break, as with a block that breaks instantly.
        if (cir.getReturnValue() && Constants.mc().level.isEmptyBlock(pos))
        {
            LOGGER.debug("Block broken via startDestroyBlock at {}", pos);
            PrecisionMining.hasPlayerBrokenBlock = true;
        }
    }

    @Inject(method = "continueDestroyBlock", at = @At("RETURN"))
    private void precisionMining$recordContinueBreak(
            BlockPos pos,
            Direction dir,
            CallbackInfoReturnable<Boolean> cir)
    {
        // Catches the tick on which mining progress completes and the position becomes empty.
        if (cir.getReturnValue() && Constants.mc().level.isEmptyBlock(pos))
        {
            LOGGER.debug("Block broken via continueDestroyBlock at {}", pos);
            PrecisionMining.hasPlayerBrokenBlock = true;
        }
    }
}
