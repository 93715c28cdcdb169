package json.encode;

import j$.util.DesugarTimeZone;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import encoders.EncodingException;
import encoders.JsonFormatter;
import encoders.JsonValueWriter;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import encoders.ValueEncoder;

import encoderconfig.EncoderConfigurator;
import encoderconfig.EncoderRegistry;

public final class JsonEncoder implements EncoderRegistry<JsonEncoder> {

	/**
	 * Used for any type with no registered encoder. It fails, naming the value's class.
	 */
	private static final ObjectEncoder<Object> defaultEncoder =
		(newValue, ctx) -> throwUnsupported(newValue, ctx);

	private static final ValueEncoder<String> stringEncoder =
		(str, writer) -> encodeString(str, writer);

	private static final ValueEncoder<Boolean> booleanEncoder =
		(bool, writer) -> encodeBoolean(bool, writer);

	private static final DateEncoder dateEncoder = new DateEncoder();

	private final Map<Class<?>, ObjectEncoder<?>> objectEncoders = new HashMap<>();
	private final Map<Class<?>, ValueEncoder<?>> valueEncoders = new HashMap<>();

	private ObjectEncoder<Object> fallbackEncoder = defaultEncoder;
	/**
	 * Off by default. Each writer picks up the value current when encode is called.
	 */
	private boolean ignoreNullValues = false;

	private static void throwUnsupported(Object value, ObjectEncoderContext ctx) throws IOException {
		throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
	}

	private static void encodeString(String str, JsonValueWriter writer) throws IOException {
		writer.writeString(str);
	}

	private static void encodeBoolean(Boolean bool, JsonValueWriter writer) throws IOException {
		writer.writeBoolean(bool);
	}

	public JsonFormatter createFormatter() {

		return new JsonFormatter() {
			@Override
			public void encode(final Object obj, final Writer writer) throws IOException {
				// A fresh writer is built on every call over the live maps. Registrations made
				// after createFormatter still reach formatters already returned.
				final JsonObjectWriter object =
					new JsonObjectWriter(writer, objectEncoders, valueEncoders, fallbackEncoder, ignoreNullValues);

				object.writeObject(obj, false);
				// This is not reached when writeObject throws.
				object.finish();
			}

			@Override
			public String encodeToString(final Object obj) {
				final StringWriter stringWriter = new StringWriter();
				try {
					encode(obj, stringWriter);

				} catch (IOException e) {
					// encoding errors are ignored; whatever was written so far is returned
				}
				return stringWriter.toString();
			}
		};
	}

	/**
	 * Applies the given configurator to this JsonEncoder.
	 *
	 * @param configurator The configurator that registers its encoders on this instance.
	 * @return The JsonEncoder instance.
	 */
	public JsonEncoder configure(EncoderConfigurator configurator) {
		configurator.configure(this);
		return this;
	}

	public JsonEncoder setIgnoreNullValues(final boolean ignoreNullValues) {
		this.ignoreNullValues = ignoreNullValues;
		return this;
	}

	/**
	 * Register an object encoder for the given class to the JsonEncoder.
	 *
	 * @param cls The class of objects to be encoded with the given {@code encoder}.
	 * @param encoder The object encoder to install. It replaces any value encoder registered for the class.
	 * @return The JsonEncoder instance.
	 */
	@Override
	public <T> JsonEncoder registerEncoder(Class<T> cls, ObjectEncoder<? super T> encoder) {
		objectEncoders.put(cls, encoder);
		// Removing from the other map keeps each class in at most one map, so the most recent
		// registration wins.
		valueEncoders.remove(cls);
		return this;
	}

	/**
	 * Register a value encoder for the given class to the JsonEncoder.
	 *
	 * @param cls The class of objects to be encoded with the given {@code encoder}.
	 * @param encoder The ValueEncoder to install. It replaces any object encoder registered for the class.
	 * @return The JsonEncoder instance.
	 */
	public <T> JsonEncoder registerValueEncoder(final Class<T> cls, final ValueEncoder<? super T> encoder) {
		valueEncoders.put(cls, encoder);
		// Same rule as registerEncoder: the class leaves the object map and only this value
		// encoder applies.
		objectEncoders.remove(cls);
		return this;
	}

	/**
	 * These are only defaults. A later registerEncoder or registerValueEncoder call for the same
	 * class replaces them.
	 */
	public JsonEncoder() {
		registerValueEncoder(String.class, stringEncoder);
		registerValueEncoder(Boolean.class, booleanEncoder);
		registerValueEncoder(Date.class, dateEncoder);
	}

	private static final class DateEncoder implements ValueEncoder<Date> {

		/**
		 * The US locale keeps the output digits ASCII. The literal 'Z' is accurate only because
		 * the zone is forced to UTC below.
		 */
		private static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

		static {
			// This runs once at class load, before any format call.
			dateFormat.setTimeZone(DesugarTimeZone.getTimeZone("UTC"));
		}

		@Override
		public void encode(Date date, JsonValueWriter writer) throws IOException {
			writer.writeString(dateFormat.format(date));
		}
	}
}
