// Minecraft stand-in: blocks break at the first hit, with the mixin woven in.
package net.minecraft.client.multiplayer;

import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class MultiPlayerGameMode
{
    private final Object mixin;

    public MultiPlayerGameMode(Object mixin)
    {
        this.mixin = mixin;
    }

    /**
     * Breaks at once on each call, unlike Minecraft's survival mining, which builds progress over
     * ticks.
     */
    public boolean startDestroyBlock(BlockPos pos, Direction direction)
    {
        return woven("startDestroyBlock", () -> destroyBlock(pos), pos, direction, null);
    }

    public boolean continueDestroyBlock(BlockPos pos, Direction direction)
    {
        return woven("continueDestroyBlock", () -> destroyBlock(pos), pos, direction, null);
    }

    public boolean destroyBlock(BlockPos pos)
    {
        return woven("destroyBlock", () -> Minecraft.getInstance().level.air.add(pos), pos, null);
    }

    private boolean woven(String method, BooleanSupplier body, Object... args)
    {
        CallbackInfoReturnable<Boolean> head = inject(method, "HEAD", new CallbackInfoReturnable<>(method, true), args);
        return head.isCancelled() ? head.getReturnValue() : inject(method, "RETURN", new CallbackInfoReturnable<>(method, false, body.getAsBoolean()), args).getReturnValue();
    }

    private CallbackInfoReturnable<Boolean> inject(String method, String at, CallbackInfoReturnable<Boolean> callback, Object[] args)
    {
        args[args.length - 1] = callback;
        for (Method handler : mixin.getClass().getDeclaredMethods())
        {
            Inject inject = handler.getAnnotation(Inject.class);
            if (inject != null && inject.method()[0].equals(method) && inject.at()[0].value().equals(at))
                try {
                    handler.setAccessible(true);
                    handler.invoke(mixin, args);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
        }
        return callback;
    }
}
