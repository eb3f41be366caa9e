// Stand-in of NeoForge's KeyConflictContext: in game, which the stand-in, having no screens, always is.
package net.neoforged.neoforge.client.settings;

public enum KeyConflictContext implements IKeyConflictContext {
    IN_GAME;

    @Override
    public boolean isActive() { return true; }
}
