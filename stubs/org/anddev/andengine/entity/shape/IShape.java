// Stand-in for AndEngine (org.anddev.andengine): it keeps the game's state and renders nothing.
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.IEntity;

public interface IShape extends IEntity {
}
