/*
 * Rebuilds a KFunction for a function object from the Kotlin Metadata annotation on its class. The
 * protobuf in data1 and data2 becomes a function proto and a name resolver, which is deserialized
 * with its type table and metadata version into a descriptor. The result is wrapped without an
 * owning class, and null is returned when metadata is absent or data1 is empty.
 */
package renvotix

import kotlin.reflect.KFunction
import kotlin.reflect.jvm.internal.EmptyContainerForLocal
import kotlin.reflect.jvm.internal.KFunctionImpl
import kotlin.reflect.jvm.internal.deserializeToDescriptor
import org.jetbrains.kotlin.metadata.deserialization.TypeTable
import org.jetbrains.kotlin.metadata.jvm.deserialization.JvmMetadataVersion
import org.jetbrains.kotlin.metadata.jvm.deserialization.JvmProtoBufUtil
import org.jetbrains.kotlin.serialization.deserialization.MemberDeserializer

fun <R> Function<R>.loadKotlinFunction(): KFunction<R>? {
    val metadata = javaClass.getAnnotation(Metadata::class.java) ?: return null
    val data1 = metadata.data1
    if (data1.isEmpty()) return null

    val (nameResolver, proto) = JvmProtoBufUtil.readFunctionDataFrom(data1, metadata.data2)
    val version = JvmMetadataVersion(metadata.metadataVersion, (metadata.extraInt and 0x8) != 0)

    val descriptor = deserializeToDescriptor(javaClass, proto, nameResolver,
            TypeTable(proto.typeTable), version, MemberDeserializer::loadFunction)
    @Suppress("UNCHECKED_CAST")
    return KFunctionImpl(EmptyContainerForLocal, descriptor) as KFunction<R>
}
