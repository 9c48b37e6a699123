// Stand-in for Minecraft 1.16.5's IRenderTypeBuffer (draws nothing).
package net.minecraft.client.renderer;

public interface IRenderTypeBuffer {
    static Impl func_228455_a_(BufferBuilder builder) {
        return new Impl(builder);
    }

    class Impl implements IRenderTypeBuffer {
        protected final BufferBuilder builder;

        protected Impl(BufferBuilder builder) {
            this.builder = builder;
        }

        /**
         * Flushes nothing here, unlike the game's finish.
         */
        public void func_228461_a_() {
        }
    }
}
