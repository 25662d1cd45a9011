/*
 * A dropped pickup that scatters with a random velocity, slows to rest, then homes in on a nearby
 * player and credits them. Type 22 adds experience, 23 adds gold, 24 adds crystals, and any other
 * type adds to that item's count. draw also advances the state each frame. After collection it
 * shows a growing ring until its width reaches 18, then hides.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class Collectible {
    public int x;
    public int y;
    public int vx;
    public int vy;
    public int type;
    public boolean visible;
    public boolean active;
    public boolean collected;
    public int width;
    public int height;
    public int amount;

    public Collectible(int type, int x, int y, int amount) {
        this.amount = amount;
        this.type = type;
        this.x = x;
        this.y = y;
        // Velocities start in small random ranges; the second constructor uses a wider ±12 range.
        vx = RandomUtil.randomInt(-8, 8);
        vy = RandomUtil.randomInt(-10, 10);
        visible = true;
        active = true;
        collected = false;
    }

    public Collectible(int type, int x, int y, int scatter, int amount) {
        this.amount = amount;
        this.type = type;
        this.x = x;
        this.y = y;
        vx = RandomUtil.randomInt(-12, 12);
        vy = RandomUtil.randomInt(-12, 12);
        visible = true;
        active = true;
        collected = false;
    }

    public final void draw(Graphics g, GameContext ctx) {
        if (!visible) {
            return;
        }
        if (!active || collected) {
            if (active && collected) {
                g.setColor(255, 255, 255);
                g.drawArc(x - width / 2 - ctx.camera.viewX, y - height / 2 - ctx.camera.viewY, width, height, 0, 360);
                g.setColor(107, 232, 245);
                g.drawArc(x - width / 2 - ctx.camera.viewX - 1, y - height / 2 - ctx.camera.viewY - 1, width + 2, height + 2, 0, 360);
            }
        } else {
            // The base sprite is drawn twice, once anchored bottom-right and once mirrored and
            // anchored bottom-left, so it is symmetric about x.
            g.drawRegion(GameState.pickupBase, 0, 0, GameState.pickupBase.getWidth(), GameState.pickupBase.getHeight(),
                    0, x - ctx.camera.viewX, y - ctx.camera.viewY, 40);
            g.drawRegion(GameState.pickupBase, 0, 0, GameState.pickupBase.getWidth(), GameState.pickupBase.getHeight(),
                    2, x - ctx.camera.viewX, y - ctx.camera.viewY, 36);
            // The icon is frame type in a 25-frame strip, raised by |vy|*5 so it appears to bounce
            // while moving.
            g.drawRegion(GameState.keyItemIcons, type * GameState.keyItemIcons.getWidth() / 25, 0,
                    GameState.keyItemIcons.getWidth() / 25, GameState.keyItemIcons.getHeight(), 0,
                    x - ctx.camera.viewX, y - ctx.camera.viewY - Math.abs(vy) * 5 - GameState.pickupBase.getHeight() / 2, 33);
        }
        // State advances after drawing, so a change shows on the next frame.
        update(ctx);
    }

    private void update(GameContext ctx) {
        // Combat freezes every pickup, including rings that are still growing.
        if (GameState.isCombat) {
            return;
        }
        if (!active || collected) {
            if (active && collected) {
                width += 4;
                height += 4;
                if (width >= 18) {
                    visible = false;
                }
            }
            return;
        }
        // vy moves one step toward zero each frame while vx stays fixed: vy=3 gives y steps of 3,
        // 2, 1 over three frames.
        if (vy != 0) {
            if (vy > 0) {
                x += vx;
                y += vy;
                vy--;
            } else if (vy < 0) {
                x += vx;
                y += vy;
                vy++;
            }
        } else if (RandomUtil.intersects(x - 100, y - 100, 200, 200, ctx.player.x, ctx.player.y, 10, 10)) {
            // Move towards the player once within range
            if (x > ctx.player.x) {
                // Steps of 8 are clamped so the pickup lands exactly on the player; collection
                // needs an exact match on both axes.
                x -= 8;
                if (x <= ctx.player.x) {
                    x = ctx.player.x;
                }
            } else if (x < ctx.player.x) {
                x += 8;
                if (x >= ctx.player.x) {
                    x = ctx.player.x;
                }
            }
            if (y > ctx.player.y) {
                y -= 8;
                if (y <= ctx.player.y) {
                    y = ctx.player.y;
                }
            } else if (y < ctx.player.y) {
                y += 8;
                if (y >= ctx.player.y) {
                    y = ctx.player.y;
                }
            }
            if (y == ctx.player.y && x == ctx.player.x) {
                collected = true;
                width = 8;
                height = 8;
                if (type == 22) {
                    // Experience is added only below level 99; gold, crystals and items are always
                    // added.
                    if (ctx.player.level < 99) {
                        ctx.player.exp += amount;
                        ctx.player.checkLevelUp();
                    }
                } else if (type == 23) {
                    ctx.player.money += amount;
                } else if (type == 24) {
                    ctx.player.skillPoints += amount;
                } else {
                    ((ItemEntry) ctx.player.keyItems.elementAt(type)).count += amount;
                }
                // Looks up keyItems.elementAt(type) even for types 22 to 24, so the keyItems vector
                // must hold an entry at every type index used.
                ctx.showMessage("获得" + ((ItemEntry) ctx.player.keyItems.elementAt(type)).name + amount);
            }
        }
    }
}
