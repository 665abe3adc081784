package dev.taltatia.utils

import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Sends enums as their plain wire value (the SerializedName value, else the constant's name) in
 * @Query, @Path and @Part parameters, instead of a quoted JSON string. Any other type gets null,
 * so the next factory handles it.
 */
class EnumConverterFactory : Converter.Factory() {

    override fun stringConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, String>? {
        if (!isEnum(type)) return null
        return Converter<Enum<*>, String> { wireValue(it) }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        if (!isEnum(type)) return null
        return Converter<Enum<*>, RequestBody> { wireValue(it).toRequestBody(TEXT_PLAIN) }
    }

    private fun isEnum(type: Type): Boolean = type is Class<*> && type.isEnum

    private fun wireValue(value: Enum<*>): String =
        value.declaringJavaClass.getField(value.name).getAnnotation(SerializedName::class.java)?.value
            ?: value.name

    companion object {
        private val TEXT_PLAIN = "text/plain; charset=utf-8".toMediaType()

        fun create(): EnumConverterFactory = EnumConverterFactory()
    }
}
