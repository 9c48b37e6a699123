// Stand-in for Minecraft 1.16.5's ActionResult: a result type with the object it concerns.
package net.minecraft.util;

public class ActionResult<T> {
    private final ActionResultType result;
    private final T object;

    public ActionResult(ActionResultType result, T object) {
        this.result = result;
        this.object = object;
    }

    public static <T> ActionResult<T> func_226250_c_(T object) {
        return new ActionResult<>(ActionResultType.PASS, object);
    }

    public static <T> ActionResult<T> func_233538_a_(T object, boolean clientSide) {
        return new ActionResult<>(ActionResultType.func_233537_a_(clientSide), object);
    }

    public ActionResultType func_188397_a() {
        return result;
    }

    public T func_188398_b() {
        return object;
    }
}
