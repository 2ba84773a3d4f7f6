/*
 * Package-private ItemViewHolder subclass that adds no fields or behaviour of its own.
 */
package com.cytanix.app.circle.circlehook.layout;

import com.cytanix.app.circle.circlehook.holder.ItemViewHolder;

class CycleHookViewHolder extends ItemViewHolder {

}
