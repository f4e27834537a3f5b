/*
 * Declares twelve protobuf-lite extensions and registers them in an ExtensionRegistryLite, so
 * parsing with that registry decodes these fields into typed values instead of leaving them as
 * unknown fields. Ten are repeated, non-packed extensions whose elements are pk.b_2 messages; one
 * is a singular INT32 and one is a singular pk.b_2.b_3.c_2 message. Each extension is built from a
 * containing type's default instance and a field number. a() adds all twelve and must run on a
 * registry before that registry is used for parsing.
 */
package qk;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.WireFormat;

import pk.d_2;
import pk.g_2;
import pk.i_2;
import pk.l_2;
import pk.n_2;
import pk.q_2;
import pk.s_2;
import pk.u_2;

public final class b_2 {
    /**
     * Calling this static method triggers class initialization first, so every field below is
     * already built when it is added, even though the fields are declared after the method.
     */
    public static void a(ExtensionRegistryLite registry) {
        registry.add(a);
        registry.add(b);
        registry.add(c);
        registry.add(d);
        registry.add(e);
        registry.add(f);
        registry.add(g);
        registry.add(h);
        registry.add(i);
        registry.add(j);
        registry.add(k);
        registry.add(l);
    }
    /**
     * Singular INT32 extension at field number 151 on l_2, with default 0. The two null arguments
     * are the message default instance and the enum map, which a scalar field does not use.
     */
    public static final GeneratedMessageLite.GeneratedExtension< l_2, Integer> a = GeneratedMessageLite.newSingularGeneratedExtension(
            l_2.L(),
            0,
            null,
            null,
            151,
            WireFormat.FieldType.INT32,
            Integer.class);
    /**
     * Field 150 recurs on several containing types, which is allowed because an extension number
     * only needs to be unique within one containing type. isPacked is false, as message-typed
     * fields cannot be packed.
     */
    public static final GeneratedMessageLite.GeneratedExtension<
            pk.c_2, List<pk.b_2>> b = GeneratedMessageLite.newRepeatedGeneratedExtension(
            pk.c_2.A0(),
            pk.b_2.A(),
            null,
            150,
            WireFormat.FieldType.MESSAGE,
            false,
            pk.b_2.class);
    public static final GeneratedMessageLite.GeneratedExtension<
            d_2, List<pk.b_2>> c = GeneratedMessageLite.newRepeatedGeneratedExtension(
            d_2.I(),
            pk.b_2.A(),
            null,
            150,
            WireFormat.FieldType.MESSAGE,
            false,
            pk.b_2.class);
    public static final GeneratedMessageLite.GeneratedExtension<
            i_2, List<pk.b_2>> d = GeneratedMessageLite.newRepeatedGeneratedExtension(
            i_2.c0(),
            pk.b_2.A(),
            null,
            150,
            WireFormat.FieldType.MESSAGE,
            false,
            pk.b_2.class);
    public static final GeneratedMessageLite.GeneratedExtension<
            n_2, List<pk.b_2>> e = GeneratedMessageLite.newRepeatedGeneratedExtension(
            n_2.a0(),
            pk.b_2.A(),
            null,
            150,
            WireFormat.FieldType.MESSAGE,
            false,
            pk.b_2.class);
    /**
     * n_2 carries four extensions numbered 150, 151, 152 and 153, all distinct as a single
     * containing type requires. f and g have the same element type as e and differ from it only in
     * number.
     */
    public static final GeneratedMessageLite.GeneratedExtension<
            n_2, List<pk.b_2>> f = GeneratedMessageLite.newRepeatedGeneratedExtension(
            n_2.a0(),
            pk.b_2.A(),
            null,
            152,
            WireFormat.FieldType.MESSAGE,
            false,
            pk.b_2.class);
    public static final GeneratedMessageLite.GeneratedExtension<
            n_2, List<pk.b_2>> g = GeneratedMessageLite.newRepeatedGeneratedExtension(
            n_2.a0(),
            pk.b_2.A(),
            null,
            153,
            WireFormat.FieldType.MESSAGE,
            false,
            pk.b_2.class);
    /**
     * Singular message extension at number 151 on n_2. The same pk.b_2.b_3.c_2 default instance is
     * passed both as the default value and as the message prototype used to parse it.
     */
    public static final GeneratedMessageLite.GeneratedExtension<
            n_2, pk.b_2.b_3.c_2> h = GeneratedMessageLite.newSingularGeneratedExtension(
            n_2.a0(),
            pk.b_2.b_3.c_2.M(),
            pk.b_2.b_3.c_2.M(),
            null,
            151,
            WireFormat.FieldType.MESSAGE,
            pk.b_2.b_3.c_2.class);
    public static final GeneratedMessageLite.GeneratedExtension<
            g_2, List<pk.b_2>> i = GeneratedMessageLite.newRepeatedGeneratedExtension(
            g_2.E(),
            pk.b_2.A(),
            null,
            150,
            WireFormat.FieldType.MESSAGE,
            false,
            pk.b_2.class);
    public static final GeneratedMessageLite.GeneratedExtension<
            u_2, List<pk.b_2>> j = GeneratedMessageLite.newRepeatedGeneratedExtension(
            u_2.J(),
            pk.b_2.A(),
            null,
            150,
            WireFormat.FieldType.MESSAGE,
            false,
            pk.b_2.class);
    public static final GeneratedMessageLite.GeneratedExtension<
            q_2, List<pk.b_2>> k = GeneratedMessageLite.newRepeatedGeneratedExtension(
            q_2.Z(),
            pk.b_2.A(),
            null,
            150,
            WireFormat.FieldType.MESSAGE,
            false,
            pk.b_2.class);
    public static final GeneratedMessageLite.GeneratedExtension<
            s_2, List<pk.b_2>> l = GeneratedMessageLite.newRepeatedGeneratedExtension(
            s_2.L(),
            pk.b_2.A(),
            null,
            150,
            WireFormat.FieldType.MESSAGE,
            false,
            pk.b_2.class);
}
