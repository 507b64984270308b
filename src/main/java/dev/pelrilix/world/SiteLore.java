/*
 * Builds a written book item for a site kind from its book title and two pages, under a fixed
 * author name.
 */
package dev.pelrilix.world;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.network.Filterable;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.WrittenBookContent;

public final class SiteLore {
    private SiteLore() {
    }

    public static ItemStack book(SiteKind kind) {
        ItemStack book = new ItemStack(Items.WRITTEN_BOOK);
        // Arguments are title, author, generation 0 and the two pages as plain literal components;
        // the final `true` marks the content as already resolved.
        book.set(DataComponents.WRITTEN_BOOK_CONTENT, new WrittenBookContent(
                Filterable.passThrough(kind.bookTitle),
                "An Unknown Witness",
                0,
                List.of(Filterable.passThrough(Component.literal(kind.firstPage)),
                        Filterable.passThrough(Component.literal(kind.secondPage))),
                true));
        return book;
    }
}
