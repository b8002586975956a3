// Stand-in for Minecraft 1.7.10: a creature's AI tasks and the loop that runs them.
package net.minecraft.entity.ai;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EntityAITasks {

    public static class EntityAITaskEntry {
        /** action */
        public final EntityAIBase field_75733_a;
        /** priority */
        public final int field_75731_b;

        EntityAITaskEntry(int priority, EntityAIBase task) {
            this.field_75733_a = task;
            this.field_75731_b = priority;
        }
    }

    /** taskEntries */
    public final List<EntityAITaskEntry> field_75782_a = new ArrayList<EntityAITaskEntry>();
    private final List<EntityAITaskEntry> executing = new ArrayList<EntityAITaskEntry>();

    /** addTask */
    public void func_75776_a(int priority, EntityAIBase task) {
        field_75782_a.add(new EntityAITaskEntry(priority, task));
    }

    /** removeTask: a running task is reset first. */
    public void func_85156_a(EntityAIBase task) {
        for (Iterator<EntityAITaskEntry> i = field_75782_a.iterator(); i.hasNext();) {
            EntityAITaskEntry entry = i.next();
            if (entry.field_75733_a != task) continue;
            if (executing.remove(entry)) task.func_75251_c();
            i.remove();
        }
    }

    /**
     * onUpdateTasks: stops the running tasks that should not go on, starts those that should
     * run, then updates every running one. This stand-in does not weigh mutex bits.
     */
    public void func_75774_a() {
        for (EntityAITaskEntry entry : new ArrayList<EntityAITaskEntry>(field_75782_a)) {
            EntityAIBase task = entry.field_75733_a;
            if (executing.contains(entry)) {
                if (task.func_75253_b()) continue;
                task.func_75251_c();
                executing.remove(entry);
            } else if (task.func_75250_a()) {
                task.func_75249_e();
                executing.add(entry);
            }
        }
        for (EntityAITaskEntry entry : executing) entry.field_75733_a.func_75246_d();
    }
}
