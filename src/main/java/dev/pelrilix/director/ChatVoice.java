package dev.pelrilix.director;

import dev.pelrilix.HorrorConfig;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/**
 * The voice that speaks in chat. Lines are picked by number; those no caller names are hints
 * about the tools. Like the site whispers, a line needs chat messages on and 2000 ticks since
 * the last one.
 */
public final class ChatVoice {
    private static final String[] LINES = {
            "i saw you first.", // 0: it notices the player
            "you walk like someone who has been followed before.", // 1
            "that one is not you. look closer.", // 2: a doppelganger stands
            "i know which way you face when you sleep.", // 3
            "light makes me wear my own face.", // 4: hint, the lantern
            "too bright. too bright.", // 5: the lantern finds it
            "you left a door for me.", // 6: knocking
            "i watched you close that.", // 7: a watched door opened
            "a flare buys distance. only distance.", // 8: hint, the flare
            "you were quieter than i remembered.", // 9: it loses the trail
            "not tonight, then.", // 10: driven off a hunt
            "don't look at me like that.", // 11: the lantern finds it
            "i have knocked here before.", // 12
            "wounded and seen, the ash will take me.", // 13: hint, the ash
            "count the voices. one of them is mine.", // 14
            "you keep coming back to this door. so do i.", // 15: the remembered door
            "i learned your walk.", // 16
            "the woods are quieter when you listen.", // 17
            "a ward of amethyst and iron keeps me at the threshold.", // 18: hint, the ward
            "it is wearing your coat.", // 19
            "three rings. i came.", // 20: the bell's answer
            "a lure sings louder than your footsteps.", // 21: hint, the lure
            "i will wait where you must come down." // 22
    };
    private static final int[] HINTS = {4, 8, 13, 18, 21};

    private ChatVoice() {
    }

    public static void say(ServerPlayer player, EncounterState state, int line) {
        if (!HorrorConfig.INSTANCE.chatMessages || state.clock - state.lastChat < 2_000L) return;
        player.sendSystemMessage(Component.literal("<???> " + LINES[line]).withStyle(ChatFormatting.GRAY));
        state.lastChat = state.clock;
        state.setDirty();
    }

    public static void sayOneOf(ServerPlayer player, EncounterState state, int... lines) {
        say(player, state, lines[player.level().getRandom().nextInt(lines.length)]);
    }

    public static void hint(ServerPlayer player, EncounterState state) {
        sayOneOf(player, state, HINTS);
    }
}
