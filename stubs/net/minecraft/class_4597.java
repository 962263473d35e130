// Stand-in for Minecraft's VertexConsumerProvider (class_4597) and its Immediate (class_4598):
// what is queued is printed when drawn.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public interface class_4597 {
    /** Host side: queues one thing to draw. */
    void queue(String what);

    class class_4598 implements class_4597 {
        private final List<String> queued = new ArrayList<>();

        @Override
        public void queue(String what) {
            queued.add(what);
        }

        public void method_22993() {
            queued.forEach(what -> System.out.println("draw " + what));
            queued.clear();
        }
    }
}
