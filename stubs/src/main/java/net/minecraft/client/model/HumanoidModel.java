// Stand-in of Minecraft's HumanoidModel: the model armour is drawn with.
package net.minecraft.client.model;

import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> {
}
