/*
 * Tests DataHolder in several roles under Robolectric: it logs billing and purchase events to the
 * "BillingLogger" tag, inserts into three parallel lists in sorted order, builds transport context
 * and time-window values while checking required fields, chooses an encoder by encoding name,
 * encodes metrics through a per-class encoder, and hands out a group of three services. Each test
 * builds its own holders through a different constructor, so tests share no holder state. Logging
 * results are checked only through ShadowLog, which logged() reads.
 */
package app.holder;

import static org.junit.Assert.*;

import android.content.Context;
import com.google.android.gms.internal.play_billing.a3_2;
import com.google.android.gms.internal.play_billing.m2_2;
import com.google.android.gms.internal.play_billing.p2_2;
import encoders.EncodingException;
import encoders.ObjectEncoder;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import metrics.ClientMetrics;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import protobuf.ProtobufDataEncoderContext;
import shared.PrimaryService;
import shared.Provider;
import shared.SecondaryServiceProvider;
import shared.ServiceGroup;
import shared.TertiaryService;
import transport.Encoding;
import transport.Priority;
import transportruntime.TransportInternal;

@RunWith(RobolectricTestRunner.class)
public class LoggingTransportTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Keeps only the message text of that tag's entries, in the order they were written, so tests
     * can compare exact sequences.
     */
    private static List<String> logged() {
        return ShadowLog.getLogsForTag("BillingLogger").stream().map(l -> l.msg).toList();
    }

    @Test
    public void billingAndPurchaseEventsReachTheLog() {
        DataHolder holder = new DataHolder(context, new a3_2());
        holder.logBillingEvent(new m2_2());
        holder.logPurchaseEvent(new p2_2());
        // Each event is logged wrapped together with the client info object given to the
        // constructor, one line per call.
        assertEquals(List.of("h3_2{clientInfo=a3_2{}, billingEvent=m2_2{}}",
                "h3_2{clientInfo=a3_2{}, purchaseEvent=p2_2{}}"), logged());
    }

    @Test
    public void nullsIgnoredFailuresOnlyLoggedStatusSampledOut() {
        DataHolder holder = new DataHolder(context, new a3_2());
        holder.logBillingEvent(null);
        holder.logPurchaseEvent(null);
        holder.logStatus(3, new ArrayList<>(List.of("p")), true);
        // A separate holder built with a null third argument; its logging attempt must not throw
        // into the test.
        new DataHolder(context, new a3_2(), null, 12).logBillingEvent(new m2_2());
        holder.logStatus(3, new CopyOnWriteArrayList<>(), true);
        // Five calls produce just these two lines. The null events add nothing, and failures show
        // up as log messages rather than exceptions.
        assertEquals(List.of("Unable to log.", "Unable to create logging payload"), logged());
    }

    @Test
    public void insertSortedOrdersBySizeThenAtime() {
        DataHolder holder = new DataHolder(17);
        holder.insertSorted("a", 3, 5);
        holder.insertSorted("b", 1, 9);
        holder.insertSorted("c", 3, 2);
        holder.insertSorted("d", 3, 5);
        // Worked order: b comes first with the smallest first key, 1. Among the key-3 entries, c
        // (2) comes before a (5). d ties a on both keys and lands after it, so ties keep insertion
        // order.
        assertEquals(List.of("b", "c", "a", "d"), holder.first);
        assertEquals(List.of(1.0, 3.0, 3.0, 3.0), holder.third);
        assertEquals(List.of(9.0, 2.0, 5.0, 5.0), holder.second);
    }

    @Test
    public void transportPartsAreBuilt() {
        DataHolder builder = new DataHolder(13);
        builder.setBackendName("backend");
        builder.setPriority(Priority.HIGHEST);
        var ctx = builder.build();
        assertEquals("backend", ctx.backendName);
        assertEquals(Priority.HIGHEST, ctx.priority);
        TransportInternal runtime = new TransportInternal() { };
        var transport = new DataHolder(Set.of(new Encoding("proto")), ctx, runtime, 11)
                .createEncoder(new Encoding("proto"));
        // A supported encoding gives a transport that holds the very same context and runtime
        // objects, not copies.
        assertSame(ctx, transport.context);
        assertSame(runtime, transport.runtime);
        assertEquals(new Encoding("proto"), transport.encoding);
        // maxAllowedDelay comes from the second constructor argument, 2L, not the first.
        assertEquals(2L, (long) new DataHolder(1L, 2L, Set.of(), 15).buildTimeWindow().maxAllowedDelay);
    }

    @Test
    public void transportRefusesMissingFieldsAndOtherEncodings() {
        // Every missing property is named, space-separated, in a fixed order after the prefix.
        assertEquals("Missing required properties: backendName priority",
                assertThrows(IllegalStateException.class, () -> new DataHolder(13).build()).getMessage());
        // The first argument is present here, yet the two null arguments are both reported.
        assertEquals("Missing required properties: maxAllowedDelay flags",
                assertThrows(IllegalStateException.class,
                        () -> new DataHolder(1L, null, null, 15).buildTimeWindow()).getMessage());
        assertEquals("json is not supported byt this factory. Supported encodings are: [proto].",
                assertThrows(IllegalArgumentException.class,
                        () -> new DataHolder(Set.of(new Encoding("proto")), null, null, 11)
                                .createEncoder(new Encoding("json"))).getMessage());
    }

    @Test
    public void metricsEncodeWithTheirEncoderOnly() throws Exception {
        // Writes one raw byte straight into the context's output stream, so the output shows
        // exactly which encoder ran.
        ObjectEncoder encoder = (v, c) -> ((ProtobufDataEncoderContext) c).output.write(7);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new DataHolder(Map.of(ClientMetrics.class, encoder), Map.of(), null, 16).encode(new ClientMetrics(), out);
        assertArrayEquals(new byte[] {7}, out.toByteArray());

        // The same encoder is passed as the third argument, but with no entry for ClientMetrics in
        // the class map, encode throws instead of falling back to it.
        assertThrows(EncodingException.class,
                () -> new DataHolder(Map.of(), Map.of(), encoder, 16).encode(new ClientMetrics(), out));
    }

    @Test
    public void getReturnsTheThreeServices() {
        PrimaryService primary = new PrimaryService() { };
        TertiaryService tertiary = new TertiaryService() { };
        // get() is declared with a wider type, so the cast is needed; each field of the group
        // comes from calling its provider.
        ServiceGroup group = (ServiceGroup) new DataHolder((Provider) () -> primary,
                (SecondaryServiceProvider) () -> "second", (Provider) () -> tertiary, 14).get();
        assertSame(primary, group.primary);
        assertEquals("second", group.secondary);
        assertSame(tertiary, group.tertiary);
    }
}
